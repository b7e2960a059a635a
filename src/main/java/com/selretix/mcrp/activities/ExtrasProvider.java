package com.selretix.mcrp.activities;

import component.ViewModelStoreOwner;
import function.NoArgFunction;
import runtime.Lambda;

/**
 * Supplies the owner's default creation extras to ViewModelLazy. They are passed to the factory
 * when it creates the view model.
 */
public final class ExtrasProvider extends Lambda implements NoArgFunction {
    public final ViewModelStoreOwner owner;

    public ExtrasProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getDefaultViewModelCreationExtras();
    }
}
