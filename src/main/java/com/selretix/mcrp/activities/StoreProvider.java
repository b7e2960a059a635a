/*
 * Gives ViewModelLazy the owner's view model store, so the view model is kept in and reused from
 * that store when ViewModelLazy resolves it.
 */
package com.selretix.mcrp.activities;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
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
