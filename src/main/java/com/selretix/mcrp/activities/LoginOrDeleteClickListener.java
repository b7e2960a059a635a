package com.selretix.mcrp.activities;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import databinding.LoginBinding;
import app.data.JournalEntry;
import id.j_2;
import app.database.UiTask;
import app.location.MessageDialogs;
import app.location.NetworkUtils;

/**
 * actionId 0 confirms deleting a journal entry; any other value runs the login check. data must be
 * a JournalEntry or a LoginBinding to match.
 */
public final class LoginOrDeleteClickListener implements View.OnClickListener {
        public final int actionId;
        public final i.h_2 activity;
        public final Object data;

        public LoginOrDeleteClickListener(i.h_2 activity, Object data, int actionId) {
            this.actionId = actionId;
            this.activity = activity;
            this.data = data;
        }

        @Override
        public final void onClick(View v) {
            int i = this.actionId;
            if (i == 0) {
                AddJrnlActivity addJrnlActivity = (AddJrnlActivity) this.activity;
                JournalEntry entry = (JournalEntry) this.data;
                MessageDialogs.instance.showChoiceDialog(addJrnlActivity, "Delete", "Are you sure you want to delete this journal", "Yes, delete", "No, keep", new AddJrnlActivity.DeleteJournalTask(addJrnlActivity, entry));
            } else {
                LoginActivity loginActivity = (LoginActivity) this.activity;
                LoginBinding binding = (LoginBinding) this.data;
                NetworkUtils.hideKeyboard(loginActivity);
                // When offline, no field is validated; only the UI task with id 6 is posted.
                if (NetworkUtils.isOnline(loginActivity)) {
                    LoginBinding activityBinding = loginActivity.binding;
                    if (activityBinding == null) {
                        j_2.l("binding");
                        throw null;
                    }
                    // Text is read from the activity's binding, but errors are set on the binding
                    // passed in as data.
                    EditText usernameText = activityBinding.fieldUsername.getEditText();
                    j_2.c(usernameText);
                    TextInputLayout field;
                    String message;
                    // The username is checked before the password, so only the first empty field
                    // gets an error per click.
                    if (pd.o_2.z0(usernameText.getText().toString()).toString().length() == 0) {
                        field = binding.fieldUsername;
                        message = "Please enter your username";
                    } else {
                        LoginBinding activityBinding2 = loginActivity.binding;
                        if (activityBinding2 == null) {
                            j_2.l("binding");
                            throw null;
                        }
                        EditText passwordText = activityBinding2.fieldPassword.getEditText();
                        j_2.c(passwordText);
                        // The login coroutine starts only when both fields are non-empty after the
                        // z0 pass; the method returns so no error is set.
                        if (pd.o_2.z0(passwordText.getText().toString()).toString().length() != 0) {
                            xd.b_2 io = rd.l0_2.b;
                            e1.b_2.y(androidx.appcompat.widget.h1_2.g(io, io, NetworkUtils.appDispatcherKey), null, 0, new LoginActivity.LoginCoroutine(loginActivity, null), 3);
                            return;
                        }
                        field = binding.fieldPassword;
                        message = "Please enter your password";
                    }
                    field.setError(message);
                    return;
                }
                NetworkUtils.hideKeyboard(loginActivity);
                loginActivity.runOnUiThread(new UiTask(6, loginActivity));
            }
        }
    }
