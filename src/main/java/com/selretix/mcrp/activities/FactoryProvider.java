package com.selretix.mcrp.activities;

import component.ViewModelStoreOwner;
import function.NoArgFunction;
import runtime.Lambda;

/**
 * Supplies the owner's default factory to ViewModelLazy. It is used only when the store holds no
 * instance yet.
 */
public final class FactoryProvider extends Lambda implements NoArgFunction {
    public final ViewModelStoreOwner owner;

    public FactoryProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
