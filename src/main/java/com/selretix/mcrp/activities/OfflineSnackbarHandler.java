/*
 * A one-argument Kotlin function, held with an AdminClassActivity, that takes the online flag and
 * shows that activity's offline snackbar when the flag is false; true does nothing.
 */
package com.selretix.mcrp.activities;

import app.location.MessageDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the offline message when the observed state turns false.
 */
public final class OfflineSnackbarHandler extends Lambda implements Function1 {
    public final AdminClassActivity activity;

    public OfflineSnackbarHandler(AdminClassActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Expects a non-null Boolean, because a null value throws when unboxed. Only false shows the
     * snackbar.
     */
    @Override
    public final Object invoke(Object isOnline) {
        if (!(Boolean) isOnline) {
            MessageDialogs.instance.showOfflineSnackbar(activity);
        }
        // The result is always Unit, so callers get nothing back.
        return Unit.INSTANCE;
    }
}
