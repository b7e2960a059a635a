/*
 * Click handler shared by two screens, with actionId choosing the behaviour and data supplying its
 * argument. With actionId 0 it asks for confirmation before deleting a JournalEntry on the journal
 * screen. With any other value it checks the login form and starts the login coroutine on the IO
 * dispatcher. The activity and data must match the chosen branch, because each is cast to the type
 * that branch expects.
 */
package com.selretix.mcrp.activities;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import databinding.ActivityLoginBinding;
import app.data.JournalEntry;
import id.j_2;
import app.database.UiTask;
import app.location.MessageDialogs;
import app.location.NetworkUtils;
import base.BaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoginOrDeleteClickListener implements View.OnClickListener {
        public final int actionId;
        public final BaseActivity activity;
        public final Object data;

        public LoginOrDeleteClickListener(BaseActivity activity, Object data, int actionId) {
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
                // Nothing is deleted here; the deletion is left to DeleteJournalTask, which the
                // dialog receives along with the entry.
                MessageDialogs.instance.showChoiceDialog(addJrnlActivity, "Delete", "Are you sure you want to delete this journal", "Yes, delete", "No, keep", new AddJrnlActivity.DeleteJournalTask(addJrnlActivity, entry));
            } else {
                LoginActivity loginActivity = (LoginActivity) this.activity;
                ActivityLoginBinding binding = (ActivityLoginBinding) this.data;
                NetworkUtils.hideKeyboard(loginActivity);
                // With no connection, validation is skipped entirely and the branch at the end
                // runs instead.
                if (NetworkUtils.isConnected(loginActivity)) {
                    ActivityLoginBinding activityBinding = loginActivity.binding;
                    if (activityBinding == null) {
                        j_2.l("binding");
                        throw null;
                    }
                    EditText usernameText = activityBinding.loginUsername.getEditText();
                    j_2.c(usernameText);
                    TextInputLayout field;
                    String message;
                    // Text is read through loginActivity.binding, but errors are set on the
                    // binding passed as data; both have to refer to the same form for the error to
                    // appear beside the field that was read.
                    if (StringsKt.trim((CharSequence) usernameText.getText().toString()).toString().length() == 0) {
                        // For example, a username of three spaces trims to length 0, so this error
                        // is set and the password is never checked.
                        field = binding.loginUsername;
                        message = "Please enter your username";
                    } else {
                        ActivityLoginBinding activityBinding2 = loginActivity.binding;
                        if (activityBinding2 == null) {
                            j_2.l("binding");
                            throw null;
                        }
                        EditText passwordText = activityBinding2.loginPassword.getEditText();
                        j_2.c(passwordText);
                        // The login coroutine starts only when both fields are non-empty after the
                        // trim; the method returns so no error is set.
                        if (StringsKt.trim((CharSequence) passwordText.getText().toString()).toString().length() != 0) {
                            CoroutineDispatcher io = Dispatchers.getIO();
                            // A new scope is built on each valid click, with
                            // NetworkUtils.exceptionHandler added so that uncaught exceptions in
                            // the login coroutine go to that handler.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(io.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginCoroutineKt.loginCoroutine(loginActivity, continuation));
                            return;
                        }
                        field = binding.loginPassword;
                        message = "Please enter your password";
                    }
                    field.setError(message);
                    return;
                }
                NetworkUtils.hideKeyboard(loginActivity);
                // Reached only when offline; the UiTask is posted to the main thread with the
                // login activity.
                loginActivity.runOnUiThread(new UiTask(6, loginActivity));
            }
        }
    }
