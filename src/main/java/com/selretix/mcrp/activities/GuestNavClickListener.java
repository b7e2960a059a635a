/*
 * Handles two navigation clicks on GuestActivity, gated by the has_subbed preference. Position 0
 * opens LiturgyActivity. Any other position hides the keyboard and opens MainActivity. Each launch
 * is followed by ActivityTransitions.applyTransition. When has_subbed is false, a non-cancelable
 * MessageDialog with an error message is shown instead. Both branches read sharedPreferences from
 * the activity, which must be set before a click.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.view.View;

import transitions.ActivityTransitions;
import dialogs.MessageDialog;
import id.j_2;
import app.location.NetworkUtils;

public final class GuestNavClickListener implements View.OnClickListener {
    /**
     * 0 selects the LiturgyActivity branch, and every other value selects the MainActivity branch.
     */
    public final int position;
    public final GuestActivity activity;

    public GuestNavClickListener(GuestActivity activity, int idx) {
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

                // The whole branch sits inside a try that catches Exception and discards it. Any
                // Exception raised here, including the one from throw null, ends the click without
                // a visible result.
                try {
                    if (guestActivity.sharedPreferences != null) {
                        // has_subbed defaults to true, so a device that never stored the key is
                        // let through to LiturgyActivity.
                        if (guestActivity.sharedPreferences.getBoolean("has_subbed", true)) {
                            Intent intent = new Intent(guestActivity, LiturgyActivity.class);
                            guestActivity.startActivity(intent);

                            ActivityTransitions.applyTransition(guestActivity);
                        } else {
                            MessageDialog.Builder builder = new MessageDialog.Builder();
                            // themeResId is read from a fresh Builder before any field is set, so
                            // it holds the Builder's own default. A value of 0 picks the
                            // one-argument MessageDialog constructor, and anything else is passed
                            // as the theme.
                            int theme = builder.themeResId;
                            builder.context = guestActivity;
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
                        }
                    } else {
                        j_2.l("sharedPreferences");
                        throw null;
                    }
                } catch (Exception ignored) {}
                break;
            default:
                GuestActivity guestActivity2 = activity;

                j_2.f("this$0", guestActivity2);

                // The keyboard is hidden before the preference check, so it closes even when the
                // error dialog is shown instead of MainActivity.
                NetworkUtils.hideKeyboard(guestActivity2);

                // Unlike the first branch, only the dialog code is wrapped in try here. A null
                // sharedPreferences lets the exception from throw null leave onClick.
                if (guestActivity2.sharedPreferences != null) {
                    if (guestActivity2.sharedPreferences.getBoolean("has_subbed", true)) {
                        Intent intent2 = new Intent(guestActivity2, MainActivity.class);
                        guestActivity2.startActivity(intent2);

                        ActivityTransitions.applyTransition(guestActivity2);
                    } else {
                        try {
                            MessageDialog.Builder builder = new MessageDialog.Builder();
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
                break;
        }
    }
}
