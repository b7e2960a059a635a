/*
 * Dispatches clicks for several unrelated screens through one listener class. The position fixed
 * at construction decides both what target is and what a click does. Position 0 closes
 * ChurchCodeActivity, 1 opens OrganizationsActivity from DashboardFragment, 2 opens a link from
 * GuestActivity, and 3 switches LiturgyActivity to its content view. Position 4 closes
 * LoginActivity, 5 moves from LoginGuestActivity to RegisterGuestActivity, and 6 opens a payment
 * web page from PaymentRecordsActivity. Any other value validates and submits a new password on
 * RstPwdActivity. Each branch casts target to its own type, so the two constructor arguments must
 * be paired to match.
 */
package com.selretix.mcrp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;

import transitions.ActivityTransitions;
import ui.binding.LectionaryBinding;
import ui.binding.LiturgyActivityBinding;
import id.j_2;
import app.location.MessageDialogs;
import app.location.NetworkUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiActionClickListener4 implements View.OnClickListener {
    public final int position;
    /**
     * Typed as Object because its class depends on position. A mismatched pair fails with a
     * ClassCastException at the cast in onClick.
     */
    public final Object target;

    public MultiActionClickListener4(int i, Object obj) {
        this.position = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                {
                    ChurchCodeActivity churchCodeActivity = (ChurchCodeActivity) target;
                    int DEFAULT_VALUE2 = ChurchCodeActivity.DEFAULT_VALUE;

                    j_2.f("this$0", churchCodeActivity);

                    // finish is called before applyExit, the same order used for LoginActivity in
                    // case 4.
                    churchCodeActivity.finish();
                    ActivityTransitions.applyExit((Activity) churchCodeActivity);
                }
                break;
            case 1:
                {
                    // This branch works from a Fragment, so it uses requireContext and
                    // requireActivity, which throw if the fragment is not attached.
                    DashboardFragment dashboardFragment = (DashboardFragment) target;

                    NetworkUtils.hideKeyboard(dashboardFragment.requireContext());

                    SharedPreferences sharedPreferences = dashboardFragment.dbPrefs;
                    if (sharedPreferences != null) {
                        // Navigation only happens when has_subbed is true, which is also the
                        // default for a missing key. When it is false, the click does nothing.
                        if (sharedPreferences.getBoolean("has_subbed", true)) {
                            Intent intent = new Intent(dashboardFragment.requireContext(),
                                    OrganizationsActivity.class);

                            // The token comes from the fragment's arguments first. The stored
                            // preference is only consulted when there are no arguments or no token
                            // entry.
                            BaseBundle bundle = dashboardFragment.getArguments();
                            String str = bundle != null ?
                                    bundle.getString("token") : null;

                            if (str == null) {
                                SharedPreferences sharedPreferences2 =
                                        dashboardFragment.dbPrefs;
                                if (sharedPreferences2 != null) {
                                    // The fallback default is the key name itself, so with nothing
                                    // stored under tokenMember the intent carries the string
                                    // tokenMember as its token.
                                    str = sharedPreferences2.getString(
                                            "tokenMember", "tokenMember");

                                    j_2.c(str);
                                } else {
                                    j_2.l("dbPrefs");
                                    throw null;
                                }
                            }

                            dashboardFragment.startActivity(intent.putExtra("token", str));

                            // The animation is applied to the host activity, because
                            // overridePendingTransition belongs to Activity, not Fragment.
                            Activity hostActivity = (Activity)dashboardFragment.requireActivity();

                            hostActivity
                                    .overridePendingTransition(R.anim.animate_in_out_enter,
                                            R.anim.animate_in_out_exit);
                        }
                    } else {
                        j_2.l("dbPrefs");
                        throw null;
                    }
                }
                break;
            case 2:
                {
                    // This branch runs only the keyboard hide and the link launch, with no
                    // connectivity or preference check.
                    GuestActivity guestActivity = (GuestActivity) target;
                    int UNUSED_ZERO = GuestActivity.UNUSED_ZERO;

                    j_2.f("this$0", guestActivity);

                    NetworkUtils.hideKeyboard(guestActivity);

                    // The link text lives in a string resource and is opened with ACTION_VIEW,
                    // leaving the choice of app to the system.
                    String string = guestActivity.getString(R.string.methodist_twitter_link);

                    j_2.e("getString(...)", string);

                    guestActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(string)));
                }
                break;
            case 3:
                {
                    LiturgyActivity liturgyActivity = (LiturgyActivity) target;
                    int DEFAULT_VALUE = LiturgyActivity.DEFAULT_VALUE;

                    j_2.f("this$0", liturgyActivity);

                    // After this branch, contentView is the only one of these five views that is
                    // VISIBLE; primaryView, secondaryView, loadingView and emptyView are GONE.
                    LiturgyActivityBinding binding = liturgyActivity.binding;
                    if (binding != null) {
                        binding.primaryView.setVisibility(View.GONE);
                    } else {
                        j_2.l("binding");
                        throw null;
                    }
                    LiturgyActivityBinding binding2 = liturgyActivity.binding;
                    if (binding2 != null) {
                        binding2.secondaryView.setVisibility(View.GONE);
                    } else {
                        j_2.l("binding");
                        throw null;
                    }

                    LiturgyActivityBinding binding3 = liturgyActivity.binding;
                    if (binding3 != null) {
                        binding3.contentView.setVisibility(View.VISIBLE);
                    } else {
                        j_2.l("binding");
                        throw null;
                    }

                    LiturgyActivityBinding binding4 = liturgyActivity.binding;
                    if (binding4 != null) {
                        binding4.loadingView.setVisibility(View.GONE);
                    } else {
                        j_2.l("binding");
                        throw null;
                    }

                    LiturgyActivityBinding binding5 = liturgyActivity.binding;
                    if (binding5 != null) {
                        binding5.emptyView.setVisibility(View.GONE);
                    } else {
                        j_2.l("binding");
                        throw null;
                    }
                }
                break;
            case 4:
                {
                    LoginActivity loginActivity = (LoginActivity) target;
                    int DEFAULT_FLAG = LoginActivity.DEFAULT_FLAG;

                    j_2.f("this$0", loginActivity);

                    // finish before applyExit, so the back animation applies to closing the
                    // login screen.
                    loginActivity.finish();
                    ActivityTransitions.applyExit((Activity) loginActivity);
                }
                break;
            case 5:
                {
                    LoginGuestActivity loginGuestActivity = (LoginGuestActivity) target;
                    int INITIAL_STATE = LoginGuestActivity.INITIAL_STATE;

                    j_2.f("this$0", loginGuestActivity);

                    NetworkUtils.hideKeyboard(loginGuestActivity);

                    // RegisterGuestActivity is started before finish, and no transition is
                    // applied, so the guest login screen does not stay behind it.
                    loginGuestActivity.startActivity(new Intent(loginGuestActivity,
                            RegisterGuestActivity.class));

                    loginGuestActivity.finish();
                }
                break;
            case 6:
                {
                    PaymentRecordsActivity paymentRecordsActivity =
                            (PaymentRecordsActivity) target;
                    // The web address is the mcrp_api_base_url string resource followed by
                    // /support-project/, passed under the url extra.
                    paymentRecordsActivity.startActivity(
                            new Intent(
                                    paymentRecordsActivity,
                                    MakePaymentWebActivity.class
                            )
                            .putExtra("url", paymentRecordsActivity.getString(R.string.mcrp_api_base_url) + "/support-project/")
                    );
                    ActivityTransitions.applyTransition(paymentRecordsActivity);
                }
                break;
            default:
                {
                    // Reset flow: read both password fields, then check in order that they pass
                    // j_2.a, that the first is at least 4 characters long, and that the device is
                    // online. Only after all three checks does it show a progress dialog and start
                    // the reset coroutine.
                    RstPwdActivity rstPwdActivity = (RstPwdActivity) target;
                    int DEFAULT_INDEX = RstPwdActivity.DEFAULT_CODE;

                    j_2.f("this$0", rstPwdActivity);

                    NetworkUtils.hideKeyboard(rstPwdActivity);
                    LectionaryBinding binding6 = rstPwdActivity.binding;

                    if (binding6 != null) {
                        // searchLayout supplies the new password. getEditText can return null for
                        // a TextInputLayout without an EditText child.
                        EditText editText = binding6.searchLayout.getEditText();

                        j_2.c(editText);
                        String obj = editText.getText().toString();

                        LectionaryBinding binding7 = rstPwdActivity.binding;
                        if (binding7 != null) {
                            // The second password comes from the view held in progressBar, cast to
                            // TextInputLayout. The cast fails with a ClassCastException if that
                            // view is anything else.
                            EditText editText2 = ((TextInputLayout) binding7.progressBar).getEditText();

                            j_2.c(editText2);
                            if ((!j_2.a(
                                    obj,
                                    editText2.getText().toString())
                                    )
                            ) {
                                // Shown when j_2.a is false for the two texts. The length and
                                // network checks are skipped and nothing is submitted.
                                MessageDialogs.instance.showMessage(
                                        rstPwdActivity,
                                        "\uD83D\uDE45\uD83C\uDFFF",
                                        "Passwords do not match",
                                        null
                                );
                            } else if (obj.length() >= 4) {
                                // Offline devices get the snackbar in the else below, and no
                                // dialog is created in that case.
                                if (NetworkUtils.isConnected(rstPwdActivity)) {
                                    ProgressDialog progressDialog =
                                            new ProgressDialog(
                                                    rstPwdActivity,
                                                    R.style.AppCompatAlertDialogStyle
                                            );
                                    // The dialog is stored in prg before it is configured, because
                                    // the later steps read it back through that field.
                                    rstPwdActivity.prg = progressDialog;
                                    progressDialog.setMessage("Resetting password");

                                    Dialog dialog = rstPwdActivity.prg;
                                    if (dialog != null) {
                                        // Not cancelable, so the back key does not dismiss it.
                                        dialog.setCancelable(false);

                                        Dialog dialog2 = rstPwdActivity.prg;
                                        if (dialog2 != null) {
                                            dialog2.show();

                                            // The reset runs on the IO dispatcher, with
                                            // NetworkUtils.exceptionHandler added to the scope's
                                            // context, so the coroutine body runs off the main
                                            // thread.
                                            CoroutineDispatcher dispatcher = Dispatchers.getIO();

                                            // A new ResetPasswordCoroutine receives the activity
                                            // and the first field's text, and its execute runs as
                                            // the coroutine body. launch returns without waiting
                                            // for it.
                                            BuildersKt.launch(
                                                    CoroutineScopeKt.CoroutineScope(
                                                            dispatcher.plus(
                                                            NetworkUtils.exceptionHandler)
                                                    ),
                                                    EmptyCoroutineContext.INSTANCE,
                                                    CoroutineStart.DEFAULT,
                                                    (scope, continuation) -> new ResetPasswordCoroutine(
                                                            rstPwdActivity,
                                                            obj
                                                    ).execute(continuation)
                                            );
                                        } else {
                                            j_2.l("prg");
                                            throw null;
                                        }
                                    } else {
                                        j_2.l("prg");
                                        throw null;
                                    }
                                } else {
                                    MessageDialogs.instance.showOfflineSnackbar(rstPwdActivity);
                                }
                            } else {
                                // Reached when the two texts pass the j_2.a check but obj is
                                // shorter than 4 characters, for example abc with length 3.
                                MessageDialogs.instance.showMessage(
                                        rstPwdActivity,
                                        "\uD83D\uDE45\uD83C\uDFFF",
                                        "Password too short",
                                        null
                                );
                            }
                        } else {
                            j_2.l("binding");
                            throw null;
                        }
                    } else {
                        j_2.l("binding");
                        throw null;
                    }
                }
        }
    }
}
