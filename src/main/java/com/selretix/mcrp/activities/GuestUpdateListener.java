package com.selretix.mcrp.activities;

import id.j_2;

public final class GuestUpdateListener implements p8.a_2 {
    public final GuestActivity activity;

    public GuestUpdateListener(GuestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(n8.b_2 state) {
        int UNUSED_ZERO = GuestActivity.UNUSED_ZERO;
        GuestActivity guestActivity = activity;

        j_2.f("this$0", guestActivity);

        // Finish the update once its install status reaches 11.
        if (state.c() == 11) {
            // Any other status value is ignored. At 11, a missing appUpdateManager ends in a
            // NullPointerException from throw null.
            if (guestActivity.appUpdateManager != null) {
                guestActivity.appUpdateManager.c();
            } else {
                j_2.l("appUpdateManager");
                throw null;
            }
        }
    }
}
