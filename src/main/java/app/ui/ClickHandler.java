/*
 * Routes clicks for several screens through one listener: the int type given to the constructor
 * picks a branch, and the target object is cast to the class that branch expects, so a type paired
 * with the wrong target fails with ClassCastException on the first click. Types 1 to 5 show
 * dashboard dialogs, open the journal screen or a link, switch the liturgy text to English, or
 * start a login; any other value toggles a read-more text view. Both fields are final, so one
 * instance always runs the same branch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;


import ui.binding.LiturgyActivityBinding;

import com.selretix.church.R;
import com.selretix.mcrp.activities.DashboardFragment;
import com.selretix.mcrp.activities.FindActivity;
import com.selretix.mcrp.activities.GuestActivity;
import com.selretix.mcrp.activities.JournalActivity;
import com.selretix.mcrp.activities.LiturgyActivity;
import com.selretix.mcrp.activities.LoginGuestActivity;
import com.selretix.mcrp.activities.LoginSubmitJobKt;
import com.webtoonscorp.android.readmore.ReadMoreTextView;

import app.location.MessageDialogs;
import app.location.NetworkUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import dialogs.MessageDialog;

import transitions.ActivityTransitions;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 1 to 5 fall to the default read-more
     * toggle.
     */
    public final int type;
    /**
     * Receiver of the click action; its runtime class must match what the chosen branch casts to,
     * for example a LiturgyActivity when type is 4.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Fetched once up front; only branches 1 and 5 use it, for the no-forum message and the
        // offline snackbar.
        MessageDialogs messageDialogs = MessageDialogs.instance;
        Object helper = this.target;
        switch (this.type) {
            // any type not handled below toggles the read-more text
            default:
                // The expanded flag is inverted, so collapsed text expands on this click and
                // collapses on the next.
                ReadMoreTextView readMoreTextView = (ReadMoreTextView) helper;
                readMoreTextView.setExpanded(!readMoreTextView.isExpanded());
                break;
            case 1:
                DashboardFragment fragment = (DashboardFragment) helper;
                // The keyboard is hidden before either of the two dialogs below can appear.
                NetworkUtils.hideKeyboard(fragment.requireContext());
                SharedPreferences dbPrefs = fragment.dbPrefs;
                // Reading dbPrefs while it is null makes the Kotlin helper throw
                // UninitializedPropertyAccessException naming it, so the throw null after it is
                // never reached.
                if (dbPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbPrefs");
                    throw null;
                } else if (dbPrefs.getBoolean("has_subbed", true)) {
                    messageDialogs.showMessage(fragment.requireContext(), "☹️", "There is no forum available at the moment", null);
                } else {
                    Context context = fragment.requireContext();
                    try {
                        MessageDialog.Builder builder = new MessageDialog.Builder();
                        // themeResId is read from a fresh builder before any field is set; 0
                        // selects the constructor without a theme, and any other value is passed
                        // as the dialog theme.
                        int themeResId = builder.themeResId;
                        builder.context = context;
                        builder.cancelable = false;
                        builder.type = 2;
                        builder.title = "☹️ An error occurred.";
                        MessageDialog dialog;
                        if (themeResId == 0) {
                            dialog = new MessageDialog(builder.context);
                        } else {
                            dialog = new MessageDialog(builder.context, themeResId);
                        }
                        dialog.setOnDismissListener(null);
                        dialog.builder = builder;
                        dialog.show();
                    } catch (Exception e) {
                        // failures while showing the dialog are ignored
                    }
                }
                break;
            case 2:
                // Opens the journal screen from the find screen without passing any extras.
                FindActivity findActivity = (FindActivity) helper;
                Intrinsics.checkNotNullParameter(findActivity, "this$0");
                findActivity.startActivity(new Intent(findActivity, JournalActivity.class));
                ActivityTransitions.applyTransition(findActivity);
                break;
            case 3:
                GuestActivity guestActivity = (GuestActivity) helper;
                Intrinsics.checkNotNullParameter(guestActivity, "this$0");
                NetworkUtils.hideKeyboard(guestActivity);
                // The URL comes from a string resource and is opened with ACTION_VIEW, so the
                // system picks whichever app handles that link.
                String url = guestActivity.getString(R.string.methodist_fb_link);
                Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                Uri uri = Uri.parse(url);
                guestActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case 4:
                LiturgyActivity liturgyActivity = (LiturgyActivity) helper;
                Intrinsics.checkNotNullParameter(liturgyActivity, "this$0");
                // binding is re-read and null-checked before every view change; a null at any read
                // throws UninitializedPropertyAccessException for binding, and any changes made
                // earlier in this case stay applied.
                LiturgyActivityBinding binding = liturgyActivity.binding;
                if (binding != null) {
                    // Fante content is hidden and English content is shown.
                    binding.fanteContent.setVisibility(View.GONE);
                    LiturgyActivityBinding bindingForEnglish = liturgyActivity.binding;
                    if (bindingForEnglish != null) {
                        bindingForEnglish.englishContent.setVisibility(View.VISIBLE);
                        LiturgyActivityBinding bindingForToggle = liturgyActivity.binding;
                        if (bindingForToggle != null) {
                            bindingForToggle.languageSwitch.setText(liturgyActivity.getString(R.string.switchFante));
                            LiturgyActivityBinding bindingForHeading = liturgyActivity.binding;
                            if (bindingForHeading != null) {
                                bindingForHeading.fanteHeading.setVisibility(View.GONE);
                                LiturgyActivityBinding bindingForNotes = liturgyActivity.binding;
                                if (bindingForNotes != null) {
                                    bindingForNotes.fanteNotes.setVisibility(View.GONE);
                                    // This is the only normal exit from case 4; every other path
                                    // throws, so control never falls through into case 5.
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                LoginGuestActivity loginActivity = (LoginGuestActivity) helper;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                NetworkUtils.hideKeyboard(loginActivity);
                // Without a connection no job starts, and only the offline snackbar is shown.
                if (NetworkUtils.isConnected(loginActivity)) {
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // A new scope on the IO dispatcher with NetworkUtils.exceptionHandler is built
                    // on each click, so repeated taps each launch their own loginSubmit job, and
                    // this handler keeps no reference that could cancel it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginSubmitJobKt.loginSubmit(loginActivity, continuation));
                    break;
                } else {
                    messageDialogs.showOfflineSnackbar(loginActivity);
                    break;
                }
        }
    }
}
