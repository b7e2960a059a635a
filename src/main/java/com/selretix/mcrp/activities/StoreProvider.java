package com.selretix.mcrp.activities;

import component.ViewModelStoreOwner;
import function.NoArgFunction;
import runtime.Lambda;

/**
 * Supplies the owner's store to ViewModelLazy, so the view model is kept in that store and reused
 * from it.
 */
public final class StoreProvider extends Lambda implements NoArgFunction {
    public final ViewModelStoreOwner owner;

    public StoreProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getViewModelStore();
    }
}
