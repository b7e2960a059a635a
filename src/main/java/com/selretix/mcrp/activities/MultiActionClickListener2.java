/*
 * Dispatches a click to one of seven handlers chosen by action, casting target to the screen that
 * case expects. Action 0 re-enables a settings submit button, 1 opens branch contacts, and 2 opens
 * hymn search when has_subbed allows it. Action 3 closes the guest login screen, 4 toggles the
 * main navigation drawer under the same preference gate, and 5 releases the song player. Any other
 * value submits attendance on a background IO coroutine, but only once every listed member is
 * marked.
 */
package com.selretix.mcrp.activities;

import dialogs.MessageDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.tortalor.TortaLorAttendFragment;
import app.tortalor.SubmitAttendanceCoroutineKt;
import ui.binding.ActivityMainBinding;
import ui.binding.SettingsFormBinding;
import app.location.MessageDialogs;
import app.location.NetworkUtils;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click listener shared by several screens; {@code action} selects which screen's handler runs.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 5 select their own case; any other value runs the attendance submission.
     */
    public final int action;
    /**
     * Must have the runtime type that the selected case casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public MultiActionClickListener2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean defaultOpen = false;
        switch (this.action) {
            case 0:
                EditMemOrgActivity editMemOrgActivity = (EditMemOrgActivity) this.target;
                int editDefault = EditMemOrgActivity.DEFAULT_VALUE;
                id.j_2.f("this$0", editMemOrgActivity);
                SettingsFormBinding settingsFormBinding = editMemOrgActivity.binding;
                if (settingsFormBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // This case only re-enables the button; nothing is submitted here.
                settingsFormBinding.submitButton.setEnabled(true);
                return;
            case 1:
                FindActivity findActivity = (FindActivity) this.target;
                int findDefault = FindActivity.DEFAULT_VALUE;
                id.j_2.f("this$0", findActivity);
                // Opens branch contacts and applies the forward transition right after.
                findActivity.startActivity(new Intent(findActivity, BranchContactsActivity.class));
                transitions.ActivityTransitions.applyTransition(findActivity);
                return;
            case 2:
                GuestActivity guestActivity = (GuestActivity) this.target;
                int guestDefault = GuestActivity.UNUSED_ZERO;
                id.j_2.f("this$0", guestActivity);
                try {
                    SharedPreferences guestPreferences = guestActivity.sharedPreferences;
                    if (guestPreferences == null) {
                        id.j_2.l("sharedPreferences");
                        throw null;
                    }
                    // A missing has_subbed key counts as true, so hymn search opens unless false
                    // was stored.
                    if (guestPreferences.getBoolean("has_subbed", true)) {
                        guestActivity.startActivity(new Intent(guestActivity, HymnSearchActivity.class));
                        transitions.ActivityTransitions.applyTransition(guestActivity);
                    } else {
                        // themeResId is read before any field is set: 0 selects the one-argument
                        // constructor, and any other id is passed as the dialog theme.
                        MessageDialog.Builder builder = new MessageDialog.Builder();
                        int theme = builder.themeResId;
                        builder.context = guestActivity;
                        builder.cancelable = false;
                        builder.type = 2;
                        builder.title = "\u2639\ufe0f An error occurred.";
                        MessageDialog errorDialog;
                        if (theme == 0) {
                            errorDialog = new MessageDialog(builder.context);
                        } else {
                            errorDialog = new MessageDialog(builder.context, theme);
                        }
                        errorDialog.setOnDismissListener(null);
                        errorDialog.builder = builder;
                        errorDialog.show();
                    }
                } catch (Exception e) {
                    // failures to open the screen or show the dialog are ignored
                }
                return;
            case 3:
                LoginGuestActivity loginGuestActivity = (LoginGuestActivity) this.target;
                int loginDefault = LoginGuestActivity.INITIAL_STATE;
                id.j_2.f("this$0", loginGuestActivity);
                // The keyboard is hidden before finish, so it does not stay over the screen
                // underneath.
                NetworkUtils.hideKeyboard(loginGuestActivity);
                loginGuestActivity.finish();
                transitions.ActivityTransitions.applyExit(loginGuestActivity);
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                NetworkUtils.hideKeyboard(mainActivity);
                // This reads the activity's sharedPreferences field. If that field is unset, the
                // click ends with a throw before the drawer is touched.
                SharedPreferences dbPrefs = mainActivity.sharedPreferences;
                if (dbPrefs == null) {
                    id.j_2.l("dbPrefs");
                    throw null;
                }
                // The same default-true rule applies: the drawer toggles unless has_subbed was
                // stored as false.
                if (dbPrefs.getBoolean("has_subbed", true)) {
                    ActivityMainBinding mainBinding = mainActivity.binding;
                    if (mainBinding == null) {
                        id.j_2.l("binding");
                        throw null;
                    }
                    // 8388611 is Gravity.START
                    // With no start drawer, defaultOpen (false) leads to the open path, which then
                    // throws IllegalArgumentException.
                    if (mainBinding.drawerLayout.isDrawerOpen(8388611) || defaultOpen) {
                        ActivityMainBinding closeBinding = mainActivity.binding;
                        if (closeBinding == null) {
                            id.j_2.l("binding");
                            throw null;
                        }
                        DrawerLayout drawerLayout = closeBinding.drawerLayout;
                        // The second argument asks for an animated close. The one-argument
                        // openDrawer below also animates.
                        drawerLayout.closeDrawer(8388611, true);
                    } else {
                        ActivityMainBinding openBinding = mainActivity.binding;
                        if (openBinding == null) {
                            id.j_2.l("binding");
                            throw null;
                        }
                        DrawerLayout drawerLayout = openBinding.drawerLayout;
                        drawerLayout.openDrawer(8388611);
                    }
                } else {
                    try {
                        MessageDialog.Builder builder = new MessageDialog.Builder();
                        int theme = builder.themeResId;
                        builder.context = mainActivity;
                        builder.cancelable = false;
                        builder.type = 2;
                        builder.title = "\u2639\ufe0f An error occurred.";
                        MessageDialog errorDialog;
                        if (theme == 0) {
                            errorDialog = new MessageDialog(builder.context);
                        } else {
                            errorDialog = new MessageDialog(builder.context, theme);
                        }
                        errorDialog.setOnDismissListener(null);
                        errorDialog.builder = builder;
                        errorDialog.show();
                    } catch (Exception e) {
                        // failures to show the error dialog are ignored
                    }
                }
                return;
            case 5:
                SongActivity songActivity = (SongActivity) this.target;
                id.j_2.f("this$0", songActivity);
                NetworkUtils.hideKeyboard(songActivity);
                int songDefault = SongActivity.DEFAULT_VALUE;
                // Only the view model's player is released; the screen stays open.
                songActivity.getViewModel().releasePlayer();
                return;
            default:
                TortaLorAttendFragment attendanceFragment = (TortaLorAttendFragment) this.target;
                int fragmentDefault = TortaLorAttendFragment.DEFAULT_VALUE;
                id.j_2.f("this$0", attendanceFragment);
                // The keyboard is hidden before the count check, so it also closes when submission
                // is blocked.
                NetworkUtils.hideKeyboard(attendanceFragment.requireContext());
                MessageDialogs messageDialogs = MessageDialogs.instance;
                try {
                    // Submission proceeds only when the marked count equals getItemCount().
                    // Otherwise both numbers are shown, e.g. "You have marked 7 out of 10
                    // members."
                    if (attendanceFragment.getMarkAdapter().markedMembers.size() != attendanceFragment.getMarkAdapter().getItemCount()) {
                        messageDialogs.showMessage(attendanceFragment.requireContext(), "\u26a0\ufe0f Alert",
                                "You have marked " + attendanceFragment.getMarkAdapter().markedMembers.size() + " out of " + attendanceFragment.getMarkAdapter().getItemCount() + " members.", null);
                    } else {
                        // An unset prg throws inside the try, so control moves to the catch below.
                        ProgressDialog prg = attendanceFragment.prg;
                        if (prg == null) {
                            id.j_2.l("prg");
                            throw null;
                        }
                        prg.setMessage("Submitting attendance...");
                        Dialog prgDialog = attendanceFragment.prg;
                        if (prgDialog == null) {
                            id.j_2.l("prg");
                            throw null;
                        }
                        prgDialog.show();
                        // Each accepted submission starts with a fresh empty attendanceRecords
                        // list, replacing any list from an earlier click.
                        attendanceFragment.attendanceRecords = new ArrayList<>();
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        CoroutineExceptionHandler dispatcherKey = NetworkUtils.exceptionHandler;
                        // launch returns at once while the progress dialog stays up. Exceptions
                        // inside the coroutine go to NetworkUtils.exceptionHandler, not to the
                        // catch below.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(dispatcherKey)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitAttendanceCoroutineKt.submitAttendance(attendanceFragment, continuation));
                    }
                } catch (Exception e) {
                    // Only failures on the calling thread get here. The progress dialog is
                    // dismissed, the stack trace is printed, and a generic error message is shown.
                    Dialog prgDialog = attendanceFragment.prg;
                    if (prgDialog == null) {
                        id.j_2.l("prg");
                        throw null;
                    }
                    prgDialog.dismiss();
                    e.printStackTrace();
                    messageDialogs.showMessage(attendanceFragment.requireContext(), "\ud83e\udd14 Error", "An unexpected error occurred", null);
                }
                return;
        }
    }
}
