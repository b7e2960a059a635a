/*
 * Single click listener that dispatches on actionId to one of seven actions across several
 * screens, with target holding the screen the action works on. The expected target types are 0
 * AddJrnlActivity, 1 DashboardFragment, 2 EditMemOrgActivity, 3 FindActivity, 4 JournalActivity, 5
 * MakePaymentWebActivity, and OnBoardingActivity for any other value; a mismatch fails with a
 * ClassCastException at the cast. Action 2 turns the member form's position and status labels into
 * numeric IDs and submits them through ApiClients.createStrapiClient as an add or an update.
 */
package com.selretix.mcrp.activities;

import dialogs.MessageDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.selretix.church.R;

import ui.binding.SettingsFormBinding;
import id.j_2;
import app.model.SubmitResponse;
import app.location.ApiClients;
import app.location.MessageDialogs;
import app.location.NetworkUtils;

public final class MultiActionClickListener implements View.OnClickListener {
        public final int actionId;
        public final Object target;

        public MultiActionClickListener(int actionId, Object target) {
            this.actionId = actionId;
            this.target = target;
        }

        @Override
        public final void onClick(View v) {
            switch (actionId) {
                // Journal save: the keyboard is hidden first, then saveJournal does the rest.
                case 0:
                    AddJrnlActivity activity = (AddJrnlActivity) target;
                    AddJrnlActivity addJrnlActivity = activity;
                    NetworkUtils.hideKeyboard(addJrnlActivity);
                    activity.saveJournal();
                    break;
                case 1:
                    DashboardFragment fragment = (DashboardFragment) target;
                    // requireContext and requireActivity throw IllegalStateException when the
                    // fragment is not attached, so this case needs an attached fragment.
                    NetworkUtils.hideKeyboard(fragment.requireContext());
                    SharedPreferences sharedPreferences = fragment.dbPrefs;

                    if (sharedPreferences == null) {
                        j_2.l("dbPrefs");
                        sharedPreferences = null;
                    }

                    // A has_subbed key that was never written reads as true and opens
                    // PaymentRecordsActivity; only a stored false shows the error dialog.
                    if (sharedPreferences.getBoolean("has_subbed", true)) {
                        fragment.startActivity(new Intent(fragment.requireActivity(), PaymentRecordsActivity.class));
                        ((Activity) fragment.requireActivity()).overridePendingTransition(R.anim.animate_in_out_enter, R.anim.animate_in_out_exit);
                    } else {
                        Context context = fragment.requireContext();
                        // Any exception while building or showing the dialog is caught and
                        // dropped, and the click then has no visible effect.
                        try {
                            MessageDialog.Builder builder = new MessageDialog.Builder();
                            // themeResId is read before any other builder field is set; when it is
                            // 0 the dialog is built with the context alone, otherwise with that
                            // theme as well.
                            int theme = builder.themeResId;
                            builder.context = context;
                            builder.cancelable = false;
                            builder.type = 2;
                            builder.title = "\u2639\ufe0f An error occurred.";
                            MessageDialog dialog;
                            if (theme == 0) {
                                dialog = new MessageDialog(builder.context);
                            } else {
                                dialog = new MessageDialog(builder.context, theme);
                            }
                            dialog.setOnDismissListener(null);
                            dialog.builder = builder;
                            dialog.show();
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 2:
                    // EditMemOrgActivity supplies binding for the two dropdowns and the footer,
                    // and memberId for the request body.
                    EditMemOrgActivity activity2 = (EditMemOrgActivity) target;
                    SettingsFormBinding binding = activity2.binding;
                    if (binding == null) {
                        j_2.l("binding");
                        binding = null;
                    }
                    // Both dropdowns are read as plain text and must equal one of the labels below
                    // exactly, including case and spacing.
                    String position = binding.firstDropdown.getText().toString();
                    SettingsFormBinding binding3 = activity2.binding;
                    if (binding3 == null) {
                        j_2.l("binding");
                        binding3 = null;
                    }
                    String status = binding3.secondDropdown.getText().toString();
                    String positionId = "";
                    String statusId = "";
                    boolean positionSet = false;
                    boolean statusSet = false;

                    // For example, "Treasurer" with status "Active" gives position_id "5" and
                    // status_id "1"; a label that is not listed leaves positionSet false.
                    switch (position) {
                        case "Assistant Class Leader":
                            positionId = "12";
                            positionSet = true;
                            break;
                        case "Member":
                            positionId = "15";
                            positionSet = true;
                            break;
                        case "Assistant Secretary":
                            positionId = "8";
                            positionSet = true;
                            break;
                        case "Vice Chairman":
                            positionId = "2";
                            positionSet = true;
                            break;
                        case "Lay Executive":
                            positionId = "10";
                            positionSet = true;
                            break;
                        case "Chairman":
                            positionId = "1";
                            positionSet = true;
                            break;
                        case "Local Preacher":
                            positionId = "14";
                            positionSet = true;
                            break;
                        case "Committee Member":
                            positionId = "13";
                            positionSet = true;
                            break;
                        case "Treasurer":
                            positionId = "5";
                            positionSet = true;
                            break;
                        case "Class Leader":
                            positionId = "11";
                            positionSet = true;
                            break;
                        case "Assistant Treasurer":
                            positionId = "6";
                            positionSet = true;
                            break;
                        case "President":
                            positionId = "3";
                            positionSet = true;
                            break;
                        case "Secretary":
                            positionId = "7";
                            positionSet = true;
                            break;
                        case "Vice President":
                            positionId = "4";
                            positionSet = true;
                            break;
                        case "Leader's Rep":
                            positionId = "9";
                            positionSet = true;
                            break;
                        default:
                            break;
                    }

                    // The position and status checks are independent, so an unknown value in both
                    // shows two toasts one after the other.
                    if (!positionSet) {
                        Toast.makeText(activity2, "Invalid Position. Please try again", Toast.LENGTH_LONG).show();
                    }

                    switch (status) {
                        case "Distance":
                            statusId = "2";
                            statusSet = true;
                            break;
                        case "Active":
                            statusId = "1";
                            statusSet = true;
                            break;
                        case "Stopped":
                            statusId = "4";
                            statusSet = true;
                            break;
                        case "Dominant":
                            statusId = "3";
                            statusSet = true;
                            break;
                        default:
                            break;
                    }

                    if (!statusSet) {
                        Toast.makeText(activity2, "Invalid Status. Please try again", Toast.LENGTH_LONG).show();
                    }

                    // A request goes out only when both lookups succeeded; otherwise the click
                    // ends after the toasts.
                    if (positionSet && statusSet) {
                        SettingsFormBinding binding2 = activity2.binding;
                        if (binding2 == null) {
                            j_2.l("binding");
                            binding2 = null;
                        }

                        // The footer text picks the endpoint: exactly "Edit Member" sends an
                        // update, and any other text sends an add. Both requests carry the same
                        // three string fields.
                        if (!j_2.a(binding2.footerText.getText(), "Edit Member")) {
                            // The JSON is built as text and then parsed into a JsonObject, with
                            // each value quoted, for example
                            // {"member_id":"42","position_id":"5","status_id":"1"}.
                            com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString("{\"member_id\":\"" + activity2.memberId + "\",\"position_id\":\"" + positionId + "\",\"status_id\":\"" + statusId + "\"}").getAsJsonObject();
                            // A client is created on every submit; enqueue runs the call
                            // asynchronously, and AddMemberCallback receives the result together
                            // with the activity.
                            retrofit2.Call<SubmitResponse> call = ApiClients.createStrapiClient(activity2).create(EditMemOrgActivity.AddMemberService.class).addMember(body);
                            call.enqueue(new EditMemOrgActivity.AddMemberCallback(activity2));
                        } else {
                            // The update uses UpdateMemberService and UpdateMemberCallback and
                            // otherwise matches the add branch.
                            com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString("{\"member_id\":\"" + activity2.memberId + "\",\"position_id\":\"" + positionId + "\",\"status_id\":\"" + statusId + "\"}").getAsJsonObject();
                            retrofit2.Call<SubmitResponse> call = ApiClients.createStrapiClient(activity2).create(EditMemOrgActivity.UpdateMemberService.class).updateMember(body);
                            call.enqueue(new EditMemOrgActivity.UpdateMemberCallback(activity2));
                        }
                    }
                    break;
                case 3:
                    FindActivity activity3 = (FindActivity) target;
                    // Only a message dialog is shown; no screen opens for this action.
                    MessageDialogs.instance.showMessage(activity3, "Coming Soon", "Development of this feature is still in progress", null);
                    break;
                case 4:
                    JournalActivity activity4 = (JournalActivity) target;
                    // Opens the journal editor with no extras and no custom transition, and leaves
                    // JournalActivity on the back stack.
                    activity4.startActivity(new Intent(activity4, AddJrnlActivity.class));
                    break;
                case 5:
                    MakePaymentWebActivity activity5 = (MakePaymentWebActivity) target;
                    // finish() is called before applyExit, so the exit transition is applied to
                    // the finishing activity.
                    activity5.finish();
                    transitions.ActivityTransitions.applyExit(activity5);
                    break;
                default:
                    OnBoardingActivity activity6 = (OnBoardingActivity) target;
                    // PolicyActivity is started from the application context rather than the
                    // activity, and onboarding is then finished so that Back does not return to
                    // it.
                    activity6.startActivity(new Intent(activity6.getApplicationContext(), PolicyActivity.class));
                    activity6.finish();
                    break;
            }
        }
    }
