package com.selretix.mcrp.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the owner's ViewModelStore only when invoked, so the store is read after construction.
 */
public final class StoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public StoreProvider(ComponentActivity viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        return this.owner.getViewModelStore();
    }
}
