/*
 * Shows one member's organization position and status and lets the user edit or save them.
 * onCreate finds every required view into a SettingsFormBinding and fills the form from the
 * launching Intent's extras. It then hides part of the form unless the title reads "Edit Member",
 * loads the dropdown choices from resources, and hands the submit tap to a
 * MultiActionClickListener. The two callbacks turn a SubmitResponse into a success or alert
 * dialog, or a toast, using the activity as context. The two nested interfaces declare the POST
 * endpoints that take a JsonObject body.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;

import java.util.Objects;

import ui.binding.SettingsFormBinding;
import dialogs.MessageDialog;
import app.model.SubmitResponse;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import base.BaseActivity;
import transitions.ActivityTransitions;

/**
 * The String fields start as "" rather than null, so code that reads them before onCreate has
 * filled them gets an empty string instead of a NullPointerException.
 */
public final class EditMemOrgActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until onCreate has found every required view, so no listener or callback should
     * touch it before then.
     */
    public SettingsFormBinding binding;
    /**
     * Filled from the required "memberId" extra. Extra keys are case-sensitive, so "memberId" and
     * "positionID" must be sent exactly as spelled here.
     */
    public String memberId="";
    public String memberName="";
    /**
     * Holds the raw "positionID" extra, which the switch below maps to a label. statusId does the
     * same for "statusID".
     */
    public String positionId="";
    public String statusId="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated with no parent. The binding constructor later casts it to
        // RelativeLayout, so the layout's root element must be a RelativeLayout or a
        // ClassCastException follows.
        View rootView = getLayoutInflater().inflate(R.layout.activity_edit_mem_org, null, false);

        // Look up the layout's views; the first one that is missing is reported by its id
        int missingId;
        SettingsFormBinding viewBinding = null;
        // Each lookup stores its id in missingId before searching. A break therefore leaves
        // missingId naming the first absent view and viewBinding still null.
        findViews:
        {
            missingId = R.id.cancel_mem_edit;
            ImageView icon = (ImageView) ActivityTransitions.findChildViewById(rootView, missingId);
            if (icon == null) break findViews;
            missingId = R.id.edit_layout;
            RelativeLayout container = (RelativeLayout) ActivityTransitions.findChildViewById(rootView, missingId);
            if (container == null) break findViews;
            missingId = R.id.edit_mem_name;
            TextView title = (TextView) ActivityTransitions.findChildViewById(rootView, missingId);
            if (title == null) break findViews;
            missingId = R.id.edit_mem_pos;
            AutoCompleteTextView firstDropdown = (AutoCompleteTextView) ActivityTransitions.findChildViewById(rootView, missingId);
            if (firstDropdown == null) break findViews;
            missingId = R.id.edit_mem_status;
            AutoCompleteTextView secondDropdown = (AutoCompleteTextView) ActivityTransitions.findChildViewById(rootView, missingId);
            if (secondDropdown == null) break findViews;
            missingId = R.id.old_edit_mem_pos;
            TextView caption = (TextView) ActivityTransitions.findChildViewById(rootView, missingId);
            if (caption == null) break findViews;
            missingId = R.id.old_edit_mem_status;
            TextView subtitle = (TextView) ActivityTransitions.findChildViewById(rootView, missingId);
            if (subtitle == null) break findViews;
            missingId = R.id.pagebar;
            // The page bar must exist but is not kept, so it never appears in the binding.
            if ((RelativeLayout) ActivityTransitions.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.pos_layout;
            TextInputLayout positionLayout = (TextInputLayout) ActivityTransitions.findChildViewById(rootView, missingId);
            if (positionLayout == null) break findViews;
            missingId = R.id.save_edit_mem_org;
            Button submitButton = (Button) ActivityTransitions.findChildViewById(rootView, missingId);
            if (submitButton == null) break findViews;
            missingId = R.id.stat_layout;
            TextInputLayout statusLayout = (TextInputLayout) ActivityTransitions.findChildViewById(rootView, missingId);
            if (statusLayout == null) break findViews;
            missingId = R.id.window_title;
            TextView footerText = (TextView) ActivityTransitions.findChildViewById(rootView, missingId);
            if (footerText == null) break findViews;
            // The constructor arguments are positional. Reordering them would put views of
            // matching types into the wrong binding fields without any error.
            viewBinding = new SettingsFormBinding((RelativeLayout) rootView, icon, container, title, firstDropdown,
                    secondDropdown, caption, subtitle, positionLayout, submitButton, statusLayout, footerText);
        }
        if (viewBinding == null) {
            // getResourceName turns the id into its package:type/entry name, so the crash message
            // names the missing view rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;
        // The content is set only after binding succeeded, so a layout missing a view never
        // reaches the screen.
        setContentView(rootView);

        // Any failure to lock portrait orientation is swallowed, and the screen goes on in
        // whatever orientation it has.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        // Set the default message for the position and status dropdowns
        binding.firstDropdown.setText("-Set Position-");
        // These placeholders survive only if the try block below throws before its switches run.
        // An ID that matches no case replaces them with "" instead.
        binding.secondDropdown.setText("-Set Status-");

        // Get the data passed from the previous screen
        Intent intent = getIntent();
        // A missing memberId or memberName extra throws here, outside any try, so onCreate
        // crashes. A missing windowTitle or missing IDs are caught below instead.
        memberId = Objects.requireNonNull(intent.getStringExtra("memberId"));
        memberName = Objects.requireNonNull(intent.getStringExtra("memberName"));
        try {
            // If windowTitle is absent, the footer keeps whatever text the layout gave it, and the
            // mode check further down compares that text.
            String windowTitle = Objects.requireNonNull(intent.getStringExtra("windowTitle"));
            binding.footerText.setText(windowTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Both IDs are read before either switch runs. If statusID is missing, positionId is
            // already set, but both dropdowns keep their placeholders because the throw skips both
            // switches.
            positionId = Objects.requireNonNull(intent.getStringExtra("positionID"));
            statusId = Objects.requireNonNull(intent.getStringExtra("statusID"));
            // Set the selected position and status based on the ID passed
            switch (positionId) {
                case "1":
                    // Chairman
                    binding.firstDropdown.setText("Chairman");
                    break;
                case "2":
                    // Vice Chairman
                    binding.firstDropdown.setText("Vice Chairman");
                    break;
                case "3":
                    // President
                    binding.firstDropdown.setText("President");
                    break;
                case "4":
                    // Vice President
                    binding.firstDropdown.setText("Vice President");
                    break;
                case "5":
                    // Treasurer
                    binding.firstDropdown.setText("Treasurer");
                    break;
                case "6":
                    // Assistant Treasurer
                    binding.firstDropdown.setText("Assistant Treasurer");
                    break;
                case "7":
                    // Secretary
                    binding.firstDropdown.setText("Secretary");
                    break;
                case "8":
                    // Assistant Secretary
                    binding.firstDropdown.setText("Assistant Secretary");
                    break;
                case "9":
                    // Leader's Rep
                    binding.firstDropdown.setText("Leader's Rep");
                    break;
                case "10":
                    // Lay Executive
                    binding.firstDropdown.setText("Lay Executive");
                    break;
                case "11":
                    // Class Leader
                    binding.firstDropdown.setText("Class Leader");
                    break;
                case "12":
                    // Assistant Class Leader
                    binding.firstDropdown.setText("Assistant Class Leader");
                    break;
                case "13":
                    // Committee Member
                    binding.firstDropdown.setText("Committee Member");
                    break;
                case "14":
                    // Local Preacher
                    binding.firstDropdown.setText("Local Preacher");
                    break;
                case "15":
                    // Member
                    binding.firstDropdown.setText("Member");
                    break;
                default:
                    binding.firstDropdown.setText(""); // Handle default case if no matching ID is found
                    break;
            }
            // Only "1" to "4" have status labels. For example, "4" shows "Stopped".
            switch (statusId) {
                case "1":
                    // Active
                    binding.secondDropdown.setText("Active");
                    break;
                case "2":
                    // Distance
                    binding.secondDropdown.setText("Distance");
                    break;
                case "3":
                    // Dominant
                    binding.secondDropdown.setText("Dominant");
                    break;
                case "4":
                    // Stopped
                    binding.secondDropdown.setText("Stopped");
                    break;
                default:
                    binding.secondDropdown.setText(""); // Handle default case if no matching ID is found
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any title other than exactly "Edit Member", including a missing windowTitle that leaves
        // the layout text, hides the container and relabels the button "SAVE".
        if(!binding.footerText.getText().equals("Edit Member")) {
            binding.container.setVisibility(View.GONE);
            binding.submitButton.setText("SAVE");
        }


        // Set the name of the member
        binding.title.setText(memberName);

        // Load the array from resources
        String[] positionArray = getResources().getStringArray(R.array.orgPosition);
        // The adapters only supply the list of choices. The text already set by the switches stays
        // in the field until the user picks another entry.
        ArrayAdapter<String> positionAdapter = new ArrayAdapter<>(this, R.layout.dropdown_item, positionArray);
        binding.firstDropdown.setAdapter(positionAdapter);

        // Load the array from resources
        String[] statusArray = getResources().getStringArray(R.array.orgStatus);
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.dropdown_item, statusArray);
        binding.secondDropdown.setAdapter(statusAdapter);

        // The caption, the old-position view, always leaves the screen through onBackPressed.
        binding.caption.setOnClickListener(view -> {
            onBackPressed();
        });
        // The subtitle, the old-status view, leaves only outside "Edit Member" mode. In that mode
        // a tap on it does nothing.
        binding.subtitle.setOnClickListener(view -> {
            if(!binding.footerText.getText().equals("Edit Member")) {
                onBackPressed();
            }
        });

        binding.icon.setOnClickListener(view -> {
            onBackPressed();
        });
        // A new listener is built on each tap with the arguments 2 and this activity, so it keeps
        // no state between taps.
        binding.submitButton.setOnClickListener(view -> {
            new MultiActionClickListener(2, this).onClick(view);
        });

    }

    /**
     * Turns the update response into a dialog whose title shows success or alert according to
     * getSuccess, with the server's message as its text. In both branches the OK button gets
     * DialogConfirmListener(0, activity).
     */
    public static final class UpdateMemberCallback implements Callback<SubmitResponse> {
        /**
         * A strong reference to the activity, used as the dialog and toast context. It is held for
         * as long as the callback is.
         */
        public final EditMemOrgActivity activity;

        public UpdateMemberCallback(EditMemOrgActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<SubmitResponse> call, Response<SubmitResponse> response) {
            // The dialog branch runs when both checks hold. A response without a body
            // shows nothing at all, because this callback has no else branch.
            if (response.isSuccessful() && response.body() != null) {
                // API call successful
                SubmitResponse submitResponse = Objects.requireNonNull(response.body());
                // getSuccess only picks the title. The server's message is shown unchanged either
                // way.
                if(submitResponse.getSuccess()) {

                    MessageDialog.Builder builder = new MessageDialog.Builder();
                    builder.context = activity;
                    builder.type = 2;
                    builder.title = "\u2705\ufe0f Success";
                    builder.message = submitResponse.getMsg();
                    int headerTextColor = Color.parseColor("#ffffff");
                    int buttonTextColor = Color.parseColor("#0d58a1");
                    MessageDialog.DialogButton button = new MessageDialog.DialogButton(builder.context, "OK",
                            headerTextColor, buttonTextColor, 3, new DialogConfirmListener(0, activity));
                    builder.buttons.add(button);

                    MessageDialog dialog;
                    // Builder's default themeResId decides this branch. Nothing here sets it, so
                    // the branch only changes if Builder sets a nonzero default.
                    if (builder.themeResId == 0) {
                        dialog = new MessageDialog(builder.context);
                    } else {
                        dialog = new MessageDialog(builder.context, builder.themeResId);
                    }
                    // The builder is attached after construction and before show(), and the dialog
                    // gets no dismiss listener.
                    dialog.setOnDismissListener(null);
                    dialog.builder = builder;
                    dialog.show();
                } else {
                    MessageDialog.Builder builder = new MessageDialog.Builder();
                    builder.context = activity;
                    builder.type = 2;
                    builder.title = "\u26a0\ufe0f Alert";
                    builder.message = submitResponse.getMsg();
                    int headerTextColor = Color.parseColor("#ffffff");
                    int buttonTextColor = Color.parseColor("#0d58a1");
                    MessageDialog.DialogButton button = new MessageDialog.DialogButton(builder.context, "OK",
                            headerTextColor, buttonTextColor, 3, new DialogConfirmListener(0, activity));
                    builder.buttons.add(button);

                    MessageDialog dialog;
                    if (builder.themeResId == 0) {
                        dialog = new MessageDialog(builder.context);
                    } else {
                        dialog = new MessageDialog(builder.context, builder.themeResId);
                    }
                    dialog.setOnDismissListener(null);
                    dialog.builder = builder;
                    dialog.show();
                }
            }
        }

        /**
         * A network or conversion failure shows only a toast. No dialog appears and the activity
         * stays open.
         */
        @Override
        public void onFailure(Call<SubmitResponse> call, Throwable t) {
            // API call failed
            Toast.makeText(activity, "Connection Error", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Behaves like UpdateMemberCallback with three differences: messages are padded with newlines,
     * the alert's OK does nothing, and a non-2xx or bodiless reply shows a toast.
     */
    public static final class AddMemberCallback implements Callback<SubmitResponse> {
        public final EditMemOrgActivity activity;

        public AddMemberCallback(EditMemOrgActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<SubmitResponse> call, Response<SubmitResponse> response) {
            // Unlike the update callback, failing this check falls through to the "404 Not Found"
            // toast. That toast text is the same whatever status code actually came back.
            if (response.isSuccessful() && response.body() != null) {
                // API call successful
                SubmitResponse submitResponse = Objects.requireNonNull(response.body());
                if(submitResponse.getSuccess()) {

                    MessageDialog.Builder builder = new MessageDialog.Builder();
                    builder.context = activity;
                    builder.type = 2;
                    builder.title = "\u2705\ufe0f Success";
                    // The message is padded with a newline on each side. For example, a message of
                    // "Added" becomes "\nAdded\n".
                    builder.message = "\n" + submitResponse.getMsg() + "\n";
                    int headerTextColor = Color.parseColor("#ffffff");
                    int buttonTextColor = Color.parseColor("#0d58a1");
                    MessageDialog.DialogButton button = new MessageDialog.DialogButton(builder.context, "OK",
                            headerTextColor, buttonTextColor, 3, new DialogConfirmListener(0, activity));
                    builder.buttons.add(button);

                    MessageDialog dialog;
                    if (builder.themeResId == 0) {
                        dialog = new MessageDialog(builder.context);
                    } else {
                        dialog = new MessageDialog(builder.context, builder.themeResId);
                    }
                    dialog.setOnDismissListener(null);
                    dialog.builder = builder;
                    dialog.show();
                } else {
                    MessageDialog.Builder builder = new MessageDialog.Builder();
                    builder.context = activity;
                    builder.type = 2;
                    builder.title = "\u26a0\ufe0f Alert";
                    builder.message = "\n" + submitResponse.getMsg() + "\n";
                    int headerTextColor = Color.parseColor("#ffffff");
                    int buttonTextColor = Color.parseColor("#0d58a1");
                    MessageDialog.DialogButton button = new MessageDialog.DialogButton(builder.context, "OK",
                            headerTextColor, buttonTextColor, 3, (dialog, which) -> { });
                    builder.buttons.add(button);

                    MessageDialog dialog;
                    if (builder.themeResId == 0) {
                        dialog = new MessageDialog(builder.context);
                    } else {
                        dialog = new MessageDialog(builder.context, builder.themeResId);
                    }
                    dialog.setOnDismissListener(null);
                    dialog.builder = builder;
                    dialog.show();
                }
            } else {
                // API call failed with an error response
                Toast.makeText(activity, "404 Not Found", Toast.LENGTH_LONG).show();

            }
        }

        /**
         * Covers Retrofit's failure path, such as no connection or a body that cannot be parsed.
         * It shows a different toast text than the update callback does.
         */
        @Override
        public void onFailure(Call<SubmitResponse> call, Throwable t) {
            // API call failed

            Toast.makeText(activity, "An Error Occurred", Toast.LENGTH_LONG).show();

        }
    }



    /**
     * A Retrofit service interface. The relative path resolves against the base URL of whichever
     * Retrofit instance creates it, and the JsonObject body is serialized by that instance's
     * converter.
     */
    public interface UpdateMemberService {
        @POST("api/membership/manage-organization/update/member")
        Call<SubmitResponse> updateMember(@Body JsonObject requestBody);
    }

    /**
     * Same request shape as the update service, but it posts to the add endpoint.
     * AddMemberCallback's handling of its SubmitResponse matches this result type.
     */
    public interface AddMemberService {
        @POST("api/membership/manage-organization/add/member")
        Call<SubmitResponse> addMember(@Body JsonObject requestBody);
    }

    /**
     * The icon, the caption and the subtitle all leave through this method, so any change to exit
     * behaviour belongs here.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        // The exit transition is applied after finish(), so it acts on the activity that is
        // closing.
        ActivityTransitions.applyExit(this);
    }
}
