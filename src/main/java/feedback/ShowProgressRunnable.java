/*
 * A Runnable whose kind picks one feedback step and whose target is cast to the class that step
 * needs. The start steps (11 and the default) show a non-cancellable progress dialog and keep it
 * in the activity's progressDialog field. The failure steps (7, 10) dismiss that field's dialog,
 * if one is set, and show an error message.
 */
package feedback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.selretix.church.R;
import com.selretix.mcrp.activities.ChurchCodeActivity;
import com.selretix.mcrp.activities.LoginGuestActivity;
import com.selretix.mcrp.activities.RegisterGuestActivity;

import app.location.MessageDialogs;

/**
 * Progress and feedback steps posted to the UI thread by the church-code check, the guest login
 * and the guest registration. kind picks the step and the type target must have: 7 church code
 * check failed, 8 guest logged in, 9 guest login fields empty, 10 guest login failed, 11 guest
 * registration started, 14 guest login started.
 */
public final class ShowProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ShowProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Each case casts target itself, so a target of the wrong class throws
            // ClassCastException.
            case 7: {
                ChurchCodeActivity activity = (ChurchCodeActivity) target;
                Dialog dialog = activity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                MessageDialogs.showMessage(activity, "\ud83d\udeab", "Connection error occurred", null);
                return;
            }
            // Cases 8 and 9 need only a Context, so any of the three activities works.
            case 8:
                Toast.makeText((Context) target, "Login successful", Toast.LENGTH_LONG).show();
                return;
            case 9:
                MessageDialogs.showMessage((Context) target, "\ud83d\udeab", "Enter your phone number and password", null);
                return;
            case 10: {
                LoginGuestActivity activity = (LoginGuestActivity) target;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                MessageDialogs.showMessage(activity, "\ud83d\udeab", "Connection error occurred", null);
                return;
            }
            case 11: {
                RegisterGuestActivity activity = (RegisterGuestActivity) target;
                activity.progressDialog = showProgress(activity, "Registration in progress");
                return;
            }
            // Kind 14 and any kind not listed end here, with target cast to LoginGuestActivity.
            default: {
                LoginGuestActivity activity = (LoginGuestActivity) target;
                activity.progressDialog = showProgress(activity, "Logging in");
            }
        }
    }

    /**
     * Not cancellable, so the back key cannot close it; it stays until a later step calls dismiss
     * on the stored dialog.
     */
    private static ProgressDialog showProgress(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }
}
