/*
 * Handles clicks for four screens from one listener class: the int action chosen at construction
 * decides which activity the stored host is cast to and what the click does. Actions 0 and 1 close
 * their screen, action 2 opens MethodismActivity from FindActivity, and every other value runs the
 * guest login phone check on LoginGuestActivity. The reset request itself is handed to
 * sendResetToken on a background coroutine.
 */
package com.selretix.mcrp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlinx.coroutines.*;

import base.BaseActivity;
import ui.binding.LoginGuestBinding;
import transitions.ActivityTransitions;
import app.location.MessageDialogs;
import app.location.NetworkUtils;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the host passed with it must be the matching activity type, or
     * the cast in that branch throws ClassCastException.
     */
    public final int action;
    public final BaseActivity host;

    public ActionClickListener(BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                Activity activity = (AddJrnlActivity) host;
                NetworkUtils.hideKeyboard(activity);
                activity.finish();
                ActivityTransitions.applyExit(activity);
                return;
            }

            case 1: {
                Activity activity = (EditMemOrgActivity) host;
                activity.finish();
                ActivityTransitions.applyExit(activity);
                return;
            }

            case 2: {
                Context context = (FindActivity) host;
                context.startActivity(new Intent(context, MethodismActivity.class));
                ActivityTransitions.applyTransition(context);
                return;
            }

            default: {
                LoginGuestActivity activity = (LoginGuestActivity) host;
                NetworkUtils.hideKeyboard(activity);
                LoginGuestBinding binding = activity.binding;
                EditText editText = binding.guestLoginUsername.getEditText();
                // Surrounding whitespace is stripped first, so " 1234567890 " counts as 10
                // characters and passes the length check below.
                String phone = StringsKt.trim(editText.getText().toString()).toString();
                if (NetworkUtils.isConnected(activity)) {
                    // A phone number needs at least ten characters
                    if (phone.length() > 9) {
                        // Work goes on the IO dispatcher with NetworkUtils.exceptionHandler in the
                        // scope, so an exception thrown by sendResetToken reaches that handler
                        // instead of the click thread.
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // The request runs in sendResetToken with the trimmed number
                        // instead of inside this click handler.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(NetworkUtils.exceptionHandler)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> SendResetTokenJobKt.sendResetToken(activity, phone, continuation));
                    } else {
                        // Fewer than ten characters, such as a nine-digit entry, leaves the
                        // request unsent and marks the field with an error instead.
                        LoginGuestBinding binding2 = activity.binding;
                        TextView phoneField = binding2.guestLoginUsername.getEditText();
                        phoneField.setError("Please enter a valid phone number");
                    }
                } else {
                    // Offline, the number is not checked at all; only the snackbar is shown.
                    MessageDialogs.instance.showOfflineSnackbar(activity);
                }
                return;
            }
        }

    }
}
