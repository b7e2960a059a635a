/*
 * Runnable with two jobs on LoginGuestActivity, picked by the position set at construction.
 * Position 0 shows a long toast reporting that the OTP was sent, and any other value dismisses the
 * activity's progressDialog.
 */
package com.selretix.mcrp.activities;

import android.app.Dialog;
import android.widget.Toast;

import id.j_2;

public final class LoginGuestRunnable implements Runnable {
    public final int position;
    public final LoginGuestActivity activity;

    public LoginGuestRunnable(LoginGuestActivity loginGuestActivity, int idx) {
        this.position = idx;
        this.activity = loginGuestActivity;
    }

    @Override
    public final void run() {
        switch (position) {
            case 0:
                int INITIAL_STATE = LoginGuestActivity.INITIAL_STATE;
                LoginGuestActivity loginGuestActivity = activity;

                j_2.f("this$0", loginGuestActivity);

                Toast.makeText(loginGuestActivity, "OTP sent successfully", Toast.LENGTH_LONG)
                        .show();
                break;
            default:
                // progressDialog is read when run executes, not at construction, so it must be set
                // by then.
                Dialog dialog = activity.progressDialog;

                j_2.c(dialog);
                dialog.dismiss();
        }
    }
}
