/*
 * Supplies the owner's default view model creation extras to ViewModelLazy, which invokes this
 * when it first resolves the view model.
 */
package com.selretix.mcrp.activities;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ExtrasProvider(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner must also implement HasDefaultViewModelProviderFactory, or the cast throws
        // ClassCastException.
        return ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
    }
}
