/*
 * Dispatches a click to one of seven screen handlers, chosen by the int action given at
 * construction, and casts target to the screen type that case expects. Action 0 swaps the visible
 * list on the associations screen. Action 1 verifies a typed church code on a background IO
 * coroutine. Actions 2 and 3 gate a feature on the has_subbed preference and otherwise show an
 * error dialog. Action 4 opens the anthem screen, 5 closes the reset screen, and any other value
 * runs sign-up: it reads each field, validates them in a fixed order, builds a JSON body and
 * passes it to a confirmation dialog.
 */
package com.selretix.mcrp.activities;

import dialogs.MessageDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.selretix.church.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ui.binding.InputRowBinding;
import ui.binding.RadioListBinding;
import ui.binding.SignUpBinding;
import app.location.MessageDialogs;
import app.location.NetworkUtils;

/**
 * Click listener shared by several screens; {@code action} selects which screen's handler runs.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick. Values 0 to 5 have their own cases; every other value, negative
     * ones included, falls to the sign-up handler.
     */
    public final int action;
    /**
     * Its runtime type must match the type cast to by the case that action selects, or onClick
     * throws ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Neither value is checked here, so a mismatched action and target only fails on the first
     * click.
     */
    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the member type field yields text. Only the default case assigns it,
        // and a null value is then used as the key for the member-type map lookup.
        String memberType = null;
        switch (this.action) {
            case 0:
                AssociationsActivity associationsActivity = (AssociationsActivity) this.target;
                int defaultIndex = AssociationsActivity.DEFAULT_INDEX;
                id.j_2.f("this$0", associationsActivity);
                // Loads the organisations, then hides the first list (8 is View.GONE) and shows
                // the second (0 is View.VISIBLE).
                associationsActivity.loadOrganizations();
                RadioListBinding radioListBinding = associationsActivity.binding;
                // An unset binding ends the handler with a throw before either visibility change
                // happens.
                if (radioListBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                radioListBinding.firstList.setVisibility(8);
                // The binding field is read again rather than reused, so a null check guards each
                // access.
                RadioListBinding secondListBinding = associationsActivity.binding;
                if (secondListBinding != null) {
                    secondListBinding.secondList.setVisibility(0);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            case 1:
                ChurchCodeActivity churchCodeActivity = (ChurchCodeActivity) this.target;
                int churchCodeDefault = ChurchCodeActivity.DEFAULT_VALUE;
                id.j_2.f("this$0", churchCodeActivity);
                NetworkUtils.hideKeyboard(churchCodeActivity);
                // Each click creates a new dialog and stores it in progressDialog, replacing any
                // earlier one. Because it is not cancelable, the back button cannot close it while
                // the code is being checked.
                ProgressDialog progressDialog = new ProgressDialog(churchCodeActivity, R.style.AppCompatAlertDialogStyle);
                churchCodeActivity.progressDialog = progressDialog;
                progressDialog.setCancelable(false);
                // The field is read back instead of using the local, so both calls act on whatever
                // progressDialog holds at that moment.
                ProgressDialog verifyingDialog = churchCodeActivity.progressDialog;
                if (verifyingDialog != null) {
                    verifyingDialog.setMessage("Verifying church code");
                }
                Dialog dialog = churchCodeActivity.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
                InputRowBinding inputRowBinding = churchCodeActivity.binding;
                if (inputRowBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // The code is read on the main thread before the coroutine starts, so the
                // background work receives a fixed string and never touches the view.
                EditText editText = inputRowBinding.inputLayout.getEditText();
                id.j_2.c(editText);
                String enteredCode = editText.getText().toString();
                // The scope pairs the IO dispatcher with NetworkUtils.exceptionHandler, so an
                // uncaught exception from ChurchExistCoroutine goes to that handler and does not
                // crash the app. launch returns at once, so this click returns before verification
                // finishes.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ChurchExistCoroutine(churchCodeActivity, enteredCode).execute(continuation));
                return;
            case 2:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                // The keyboard is hidden before the preference check, so it closes on both
                // outcomes.
                NetworkUtils.hideKeyboard(dashboardFragment.requireContext());
                SharedPreferences sharedPreferences = dashboardFragment.dbPrefs;
                if (sharedPreferences == null) {
                    id.j_2.l("dbPrefs");
                    throw null;
                }
                // A missing has_subbed key reads as true, so the "not available" message is the
                // usual result. Only a stored false reaches the error dialog.
                if (sharedPreferences.getBoolean("has_subbed", true)) {
                    MessageDialogs.instance.showMessage(dashboardFragment.requireContext(), "\u2639\ufe0f", "Appointment sessions are not available now", null);
                    return;
                } else {
                    Context context = dashboardFragment.requireContext();
                    try {
                        // The dialog is built by hand. The builder's themeResId is read before any
                        // field is set: 0 selects the one-argument MessageDialog constructor, and
                        // any other value is passed on as the theme.
                        MessageDialog.Builder builder = new MessageDialog.Builder();
                        int theme = builder.themeResId;
                        builder.context = context;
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
                        // The builder is attached after construction and before show is called.
                        errorDialog.builder = builder;
                        errorDialog.show();
                    } catch (Exception ignored) {
                        // failures to show the error dialog are ignored
                    }
                    return;
                }
            case 3:
                GuestActivity guestActivity = (GuestActivity) this.target;
                int guestDefault = GuestActivity.UNUSED_ZERO;
                id.j_2.f("this$0", guestActivity);
                NetworkUtils.hideKeyboard(guestActivity);
                // Offline users get a retry snackbar holding a ReloadDataRetryAction for this
                // activity. Online users go on to the has_subbed check.
                if (NetworkUtils.isConnected(guestActivity)) {
                    SharedPreferences guestPreferences = guestActivity.sharedPreferences;
                    if (guestPreferences == null) {
                        id.j_2.l("sharedPreferences");
                        throw null;
                    }
                    // The same default-true rule applies: the news screen opens unless has_subbed
                    // was stored as false.
                    if (guestPreferences.getBoolean("has_subbed", true)) {
                        guestActivity.startActivity(new Intent(guestActivity, AllNewsActivity.class));
                        // Applied right after startActivity so the transition belongs to this
                        // navigation.
                        transitions.ActivityTransitions.applyTransition(guestActivity);
                        return;
                    }
                    try {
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
                    } catch (Exception ignored) {
                        // failures to show the error dialog are ignored
                    }
                    return;
                }
                MessageDialogs.instance.showRetrySnackbar(guestActivity, new ReloadDataRetryAction(guestActivity));
                return;
            case 4:
                HymnSearchActivity hymnSearchActivity = (HymnSearchActivity) this.target;
                int hymnSearchDefault = HymnSearchActivity.defaultValue;
                id.j_2.f("this$0", hymnSearchActivity);
                // Always opens the anthem screen with the fixed anthemID extra, whatever the
                // search state is.
                hymnSearchActivity.startActivity(new Intent(hymnSearchActivity, ShowAnthemActivity.class).putExtra("anthemID", "ghamsu_anthem"));
                transitions.ActivityTransitions.applyTransition(hymnSearchActivity);
                return;
            case 5:
                OldUsrRstPwdActivity oldUsrRstPwdActivity = (OldUsrRstPwdActivity) this.target;
                int resetDefault = OldUsrRstPwdActivity.defaultMode;
                id.j_2.f("this$0", oldUsrRstPwdActivity);
                // The activity is finished first, and then the exit transition is applied.
                oldUsrRstPwdActivity.finish();
                transitions.ActivityTransitions.applyExit(oldUsrRstPwdActivity);
                return;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                // Connectivity is checked before any field is read, so an offline click neither
                // validates nor marks errors.
                if (!NetworkUtils.isConnected(signUpActivity)) {
                    MessageDialogs.instance.showOfflineSnackbar(signUpActivity);
                    return;
                }
                SignUpBinding signUpBinding = signUpActivity.binding;
                if (signUpBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // Every text field is read the same way. A null EditText, Editable or string gives
                // null; otherwise the trimmed text is used, so "  abc " becomes "abc".
                EditText firstNameEditText = signUpBinding.firstNameLayout.getEditText();
                Editable firstNameText;
                String firstNameValue;
                String firstName = (firstNameEditText == null || (firstNameText = firstNameEditText.getText()) == null || (firstNameValue = firstNameText.toString()) == null) ? null : StringsKt.trim((CharSequence) firstNameValue).toString();
                SignUpBinding bindingForGender = signUpActivity.binding;
                if (bindingForGender == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // Gender, marital status, class and member type are read from their input views
                // directly, not through a layout's getEditText.
                Editable genderText = bindingForGender.genderInput.getText();
                String genderValue;
                String gender = (genderText == null || (genderValue = genderText.toString()) == null) ? null : StringsKt.trim((CharSequence) genderValue).toString();
                SignUpBinding bindingForLastName = signUpActivity.binding;
                if (bindingForLastName == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                EditText lastNameEditText = bindingForLastName.lastNameLayout.getEditText();
                Editable lastNameText;
                String lastNameValue;
                String lastName = (lastNameEditText == null || (lastNameText = lastNameEditText.getText()) == null || (lastNameValue = lastNameText.toString()) == null) ? null : StringsKt.trim((CharSequence) lastNameValue).toString();
                SignUpBinding bindingForMaritalStatus = signUpActivity.binding;
                if (bindingForMaritalStatus == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                Editable maritalStatusText = bindingForMaritalStatus.maritalStatusInput.getText();
                String maritalStatusValue;
                String maritalStatus = (maritalStatusText == null || (maritalStatusValue = maritalStatusText.toString()) == null) ? null : StringsKt.trim((CharSequence) maritalStatusValue).toString();
                SignUpBinding bindingForClass = signUpActivity.binding;
                if (bindingForClass == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                Editable classText = bindingForClass.classInput.getText();
                String classValue;
                String memberClass = (classText == null || (classValue = classText.toString()) == null) ? null : StringsKt.trim((CharSequence) classValue).toString();
                SignUpBinding bindingForMemberType = signUpActivity.binding;
                if (bindingForMemberType == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                Editable memberTypeText = bindingForMemberType.memberTypeInput.getText();
                String memberTypeValue;
                if (memberTypeText != null && (memberTypeValue = memberTypeText.toString()) != null) {
                    memberType = StringsKt.trim((CharSequence) memberTypeValue).toString();
                }
                // Class and member type labels are turned into ids through the activity's maps. A
                // label missing from a map gives null, which addProperty later writes as JSON
                // null.
                String memberClassId = signUpActivity.getClassIdHM().get(memberClass);
                String memberTypeId = signUpActivity.getMemberTypeHM().get(memberType);
                SignUpBinding bindingForPhone = signUpActivity.binding;
                if (bindingForPhone == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                EditText phoneEditText = bindingForPhone.phoneLayout.getEditText();
                Editable phoneText;
                String phoneValue;
                // A phone field made only of spaces trims to empty and fails the phone check
                // below.
                String phoneNumber = (phoneEditText == null || (phoneText = phoneEditText.getText()) == null || (phoneValue = phoneText.toString()) == null) ? null : StringsKt.trim((CharSequence) phoneValue).toString();
                // The registration date is taken when the button is clicked, not when the user
                // confirms.
                String currentDate = NetworkUtils.currentDate();
                SignUpBinding bindingForYear = signUpActivity.binding;
                if (bindingForYear == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // DatePicker's getMonth is zero-based, as Calendar.set expects, so year, month and
                // day go to Calendar unchanged.
                int year = bindingForYear.datePicker.getYear();
                SignUpBinding bindingForMonth = signUpActivity.binding;
                if (bindingForMonth == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                int month = bindingForMonth.datePicker.getMonth() + 0;
                SignUpBinding bindingForDay = signUpActivity.binding;
                if (bindingForDay == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                int dayOfMonth = bindingForDay.datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                // Formats only the month, as its full name in the device locale; month index 2
                // gives "March" in English.
                String birthMonth = new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime());
                // Age is the plain difference of years (Calendar field 1 is YEAR), ignoring month
                // and day. A birth year ten years before the current one gives 10 and passes the
                // age check even if the birthday is still ahead.
                int age = Calendar.getInstance().get(1) - year;
                Integer birthYear = Integer.valueOf(year);
                id.j_2.c(firstName);
                boolean valid;
                // Checks run in a fixed order: first name, last name, gender, marital status,
                // phone, then age. The first check that fails sets its error or shows a message,
                // and the rest are skipped, so each click shows one error.
                if (firstName.length() == 0 && firstName.length() < 3) {
                    SignUpBinding firstNameErrorBinding = signUpActivity.binding;
                    if (firstNameErrorBinding == null) {
                        id.j_2.l("binding");
                        throw null;
                    }
                    EditText firstNameField = firstNameErrorBinding.firstNameLayout.getEditText();
                    if (firstNameField != null) {
                        firstNameField.setError("Provide your first name");
                    }
                    valid = false;
                } else {
                    id.j_2.c(lastName);
                    // Reached only with a non-empty first name. Each later branch likewise assumes
                    // every earlier field passed.
                    if (lastName.length() == 0) {
                        SignUpBinding lastNameErrorBinding = signUpActivity.binding;
                        if (lastNameErrorBinding == null) {
                            id.j_2.l("binding");
                            throw null;
                        }
                        EditText lastNameField = lastNameErrorBinding.lastNameLayout.getEditText();
                        if (lastNameField != null) {
                            lastNameField.setError("Provide your last name");
                        }
                        valid = false;
                    } else {
                        id.j_2.c(gender);
                        if (gender.length() == 0) {
                            SignUpBinding genderErrorBinding = signUpActivity.binding;
                            if (genderErrorBinding == null) {
                                id.j_2.l("binding");
                                throw null;
                            }
                            // Gender and marital status errors go on the input views themselves,
                            // while the phone error goes on its layout.
                            genderErrorBinding.genderInput.setError("Select your gender");
                            valid = false;
                        } else {
                            id.j_2.c(maritalStatus);
                            if (maritalStatus.length() == 0) {
                                SignUpBinding maritalStatusErrorBinding = signUpActivity.binding;
                                if (maritalStatusErrorBinding == null) {
                                    id.j_2.l("binding");
                                    throw null;
                                }
                                maritalStatusErrorBinding.maritalStatusInput.setError("Select your marital status");
                                valid = false;
                            } else {
                                id.j_2.c(phoneNumber);
                                if (phoneNumber.length() == 0) {
                                    SignUpBinding phoneErrorBinding = signUpActivity.binding;
                                    if (phoneErrorBinding == null) {
                                        id.j_2.l("binding");
                                        throw null;
                                    }
                                    phoneErrorBinding.phoneLayout.setError("Provide your phone number");
                                    valid = false;
                                } else if (age < 10) {
                                    MessageDialogs.instance.showMessage(signUpActivity, "\ud83d\udc76\ud83c\udfff", "Member is below age limit", null);
                                    valid = false;
                                } else {
                                    valid = true;
                                }
                            }
                        }
                    }
                }
                // When a check fails, no body is built and the handler returns with the error left
                // in place.
                if (valid) {
                    try {
                        // Fields go in through addProperty, except dayOfMonth and year, which are
                        // wrapped and put into the field map directly.
                        JsonObject requestBody = new JsonObject();
                        Map<String, JsonElement> fields = requestBody.asMap();
                        // getSalutation is called once here and again for the summary text, with
                        // the same gender and marital status both times.
                        requestBody.addProperty("title", signUpActivity.getSalutation(gender, maritalStatus));
                        requestBody.addProperty("firstName", firstName);
                        requestBody.addProperty("lastName", lastName);
                        requestBody.addProperty("gender", gender);
                        requestBody.addProperty("maritalStatus", maritalStatus);
                        requestBody.addProperty("phoneNumber", phoneNumber);
                        Integer birthDay = dayOfMonth;
                        JsonElement dayValue = birthDay == null ? JsonNull.INSTANCE : new JsonPrimitive(birthDay);
                        // Day and year go in as JSON numbers, so a day of 5 is written as 5, not
                        // "5".
                        fields.put("dayOfMonth", dayValue == null ? JsonNull.INSTANCE : dayValue);
                        requestBody.addProperty("birthMonth", birthMonth);
                        JsonElement yearValue = birthYear == null ? JsonNull.INSTANCE : new JsonPrimitive(birthYear);
                        fields.put("year", yearValue == null ? JsonNull.INSTANCE : yearValue);
                        requestBody.addProperty("memberTypeId", memberTypeId);
                        requestBody.addProperty("memberClassId", memberClassId);
                        String churchCode = signUpActivity.getChurchCode();
                        Locale locale = Locale.getDefault();
                        id.j_2.e("getDefault(...)", locale);
                        // The church code is upper-cased with the device locale, so "abc1" is sent
                        // as "ABC1".
                        String upperCase = churchCode.toUpperCase(locale);
                        id.j_2.e("toUpperCase(...)", upperCase);
                        requestBody.addProperty("churchCode", upperCase);
                        // The confirmation text shown next lists the class and member-type labels,
                        // while the body carries their mapped ids.
                        requestBody.addProperty("registrationDate", currentDate);
                        // Nothing is sent here. The built body goes to SubmitAction and
                        // is only used once the user confirms.
                        MessageDialogs.instance.showChoiceDialog(signUpActivity, "Please confirm your details", signUpActivity.getSalutation(gender, maritalStatus) + ' ' + firstName + ' ' + lastName + '\n' + gender + '\n' + maritalStatus + '\n' + phoneNumber + '\n' + dayOfMonth + ' ' + birthMonth + ' ' + birthYear + '\n' + memberClass + '\n' + memberType, "Confirmed. Proceed to register", "No, make changes", new SignUpActivity.SubmitAction(signUpActivity, requestBody));
                        return;
                    } catch (Exception unused) {
                        // An exception while building the body or showing the dialog dismisses the
                        // activity's progress dialog, if one is held, and reports a connection
                        // error.
                        Dialog signUpProgress = signUpActivity.getProgressDialog();
                        if (signUpProgress != null) {
                            signUpProgress.dismiss();
                        }
                        MessageDialogs.instance.showMessage(signUpActivity, "\ud83d\udeab", "Connection error occurred", null);
                        return;
                    }
                }
                // Reached only when validation failed.
                return;
        }
    }
}
