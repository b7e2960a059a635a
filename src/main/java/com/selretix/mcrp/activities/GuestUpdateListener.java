/*
 * Listens for Play Core in-app update state changes on behalf of GuestActivity. When the reported
 * status is DOWNLOADED, it calls completeUpdate on the activity's AppUpdateManager, and every
 * other status is ignored.
 */
package com.selretix.mcrp.activities;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import id.j_2;

public final class GuestUpdateListener implements InstallStateUpdatedListener {
    public final GuestActivity activity;

    public GuestUpdateListener(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        int UNUSED_ZERO = GuestActivity.UNUSED_ZERO;
        GuestActivity guestActivity = activity;

        j_2.f("this$0", guestActivity);

        // Finish the update once its install status reaches 11.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // appUpdateManager must be set on the activity before a DOWNLOADED state arrives, or
            // the call stops at throw null.
            if (guestActivity.appUpdateManager != null) {
                guestActivity.appUpdateManager.completeUpdate();
            } else {
                j_2.l("appUpdateManager");
                throw null;
            }
        }
    }
}
