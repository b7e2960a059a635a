package com.selretix.mcrp.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the owner's default view model factory only when invoked, never while this object is being
 * built.
 */
public final class FactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public FactoryProvider(ComponentActivity viewModelStoreOwner) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
