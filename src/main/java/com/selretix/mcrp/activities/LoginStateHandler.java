package com.selretix.mcrp.activities;

import app.location.MessageDialogs;

/**
 * Shows the offline message when the observed state turns false.
 */
public final class LoginStateHandler extends id.k_2 implements hd.l_2 {
    public final AdminClassActivity activity;

    public LoginStateHandler(AdminClassActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Expects a non-null Boolean, because a null value throws when unboxed. Only false shows the
     * snackbar.
     */
    @Override
    public final Object n(Object isOnline) {
        if (!(Boolean) isOnline) {
            MessageDialogs.instance.showOfflineSnackbar(activity);
        }
        return tc.k_2.a;
    }
}
