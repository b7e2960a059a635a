/*
 * Routes two clicks on GuestActivity. Position 0 hides the keyboard and opens StreamActivity with
 * the shared transition, with no checks. Any other position hides the keyboard and then checks
 * connectivity. When offline, a snackbar is shown. When online with has_subbed true (the default
 * when unset), LoginActivity opens with a zoom animation. When online with has_subbed false, a
 * non-cancelable error dialog is shown.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import com.selretix.church.R;

import transitions.ActivityTransitions;
import dialogs.MessageDialog;
import id.j_2;
import app.location.MessageDialogs;
import app.location.NetworkUtils;

public final class GuestStreamClickListener implements View.OnClickListener {
    /**
     * 0 picks StreamActivity, and every other value picks the login path.
     */
    public final int position;
    public final GuestActivity activity;

    public GuestStreamClickListener(GuestActivity activity, int idx) {
        this.position = idx;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                int UNUSED_ZERO = GuestActivity.UNUSED_ZERO;
                GuestActivity guestActivity = activity;

                j_2.f("this$0", guestActivity);

                NetworkUtils.hideKeyboard(guestActivity);
                Intent intent = new Intent(guestActivity, StreamActivity.class);
                guestActivity.startActivity(intent);

                ActivityTransitions.applyTransition(guestActivity);

                break;
            default:
                GuestActivity guestActivity2 = activity;

                j_2.f("this$0", guestActivity2);

                NetworkUtils.hideKeyboard(guestActivity2);

                // Connectivity is checked before sharedPreferences, so when offline the snackbar
                // appears even if sharedPreferences is null.
                if (NetworkUtils.isConnected(guestActivity2)) {
                    if (guestActivity2.sharedPreferences != null) {
                        if (guestActivity2.sharedPreferences.getBoolean("has_subbed", true)) {
                            Intent intent2 = new Intent(guestActivity2, LoginActivity.class);
                            guestActivity2.startActivity(intent2);

                            // Uses the zoom pair from R.anim instead of
                            // ActivityTransitions.applyTransition. It must follow startActivity to
                            // affect that launch.
                            guestActivity2.overridePendingTransition(
                                    R.anim.animate_zoom_enter,  R.anim.animate_zoom_exit);
                        } else {
                            // Failures while building or showing the dialog are caught and
                            // dropped. The throw for a null sharedPreferences below is outside
                            // this try.
                            try {
                                MessageDialog.Builder builder = new MessageDialog.Builder();
                                // Read before context is set. A 0 here selects the MessageDialog
                                // constructor without a theme.
                                int theme = builder.themeResId;
                                builder.context = guestActivity2;
                                builder.cancelable = false;
                                builder.type = 2;
                                builder.message = "☹️ An error occurred.";
                                MessageDialog messageDialog;
                                if (theme == 0) {
                                    messageDialog = new MessageDialog(builder.context);
                                } else {
                                    messageDialog = new MessageDialog(builder.context, theme);
                                }
                                messageDialog.setOnDismissListener(null);
                                messageDialog.builder = builder;
                                messageDialog.show();
                            } catch (Exception ignored) {}
                        }
                    } else {
                        j_2.l("sharedPreferences");
                        throw null;
                    }
                } else {
                    MessageDialogs.instance.showOfflineSnackbar(guestActivity2);
                }
        }
    }
}
