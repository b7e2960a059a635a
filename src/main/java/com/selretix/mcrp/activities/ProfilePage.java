/*
 * Inflates the profile layout, checks that each required child view exists, and builds the binding
 * from the root and the pull-to-refresh view. It then fills the member fields and sets up
 * pull-to-refresh. The checks form a single nested chain. missingId is moved forward just before
 * each lookup, so when any lookup fails, the exception after the chain names that exact view. Only
 * a run where every lookup succeeds reaches setContentView and the return.
 */
package com.selretix.mcrp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selretix.church.R;

import de.hdodenhof.circleimageview.CircleImageView;

import transitions.ActivityTransitions;
import ui.binding.ActivityProfilePageBinding;
import display.EdgeToEdgeHelper;
import base.BaseActivity;
import app.location.UserPreferences;
import app.model.LoginResponseMember;

public final class ProfilePage extends BaseActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Assigned only after every lookup has succeeded. It holds the root and pullRefresh, and the
     * refresh listener reads pullRefresh back through it.
     */
    public ActivityProfilePageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating with a null parent and attachToRoot false returns the layout's own root view.
        // That root is later cast to RelativeLayout, so a different root type in the XML would
        // throw ClassCastException there.
        View view = getLayoutInflater().inflate(R.layout.activity_profile_page, null, false);
        // Every child view of the layout is required; the first one that is missing gets reported
        int missingId = R.id.contact;
        if ((RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.contact) != null) {
            missingId = R.id.dob;
            if ((RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.dob) != null) {
                missingId = R.id.dob_label;
                if ((ImageView) ActivityTransitions.findChildViewById(view, R.id.dob_label) != null) {
                    missingId = R.id.image_view_profile;
                    if ((CircleImageView) ActivityTransitions.findChildViewById(view, R.id.image_view_profile) != null) {
                        missingId = R.id.name_sex;
                        if ((RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.name_sex) != null) {
                            missingId = R.id.name_sex_label;
                            if ((ImageView) ActivityTransitions.findChildViewById(view, R.id.name_sex_label) != null) {
                                missingId = R.id.pagebar;
                                if ((RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.pagebar) != null) {
                                    missingId = R.id.personal_details;
                                    if ((CardView) ActivityTransitions.findChildViewById(view, R.id.personal_details) != null) {
                                        missingId = R.id.phnum_label;
                                        if ((ImageView) ActivityTransitions.findChildViewById(view, R.id.phnum_label) != null) {
                                            missingId = R.id.profile_member_code;
                                            if ((TextView) ActivityTransitions.findChildViewById(view, R.id.profile_member_code) != null) {
                                                missingId = R.id.profile_member_contact;
                                                if ((TextView) ActivityTransitions.findChildViewById(view, R.id.profile_member_contact) != null) {
                                                    missingId = R.id.profile_member_dob;
                                                    if ((TextView) ActivityTransitions.findChildViewById(view, R.id.profile_member_dob) != null) {
                                                        missingId = R.id.profile_member_name;
                                                        if ((TextView) ActivityTransitions.findChildViewById(view, R.id.profile_member_name) != null) {
                                                            missingId = R.id.profile_member_resaddress;
                                                            if ((TextView) ActivityTransitions.findChildViewById(view, R.id.profile_member_resaddress) != null) {
                                                                missingId = R.id.pullRefresh;
                                                                // Kept in a local because, besides the root, it is
                                                                // the only child passed into the binding.
                                                                SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) ActivityTransitions.findChildViewById(view, R.id.pullRefresh);
                                                                if (pullRefresh != null) {
                                                                    missingId = R.id.resaddress_label;
                                                                    if ((ImageView) ActivityTransitions.findChildViewById(view, R.id.resaddress_label) != null) {
                                                                        // This cast is safe here because the inflated view
                                                                        // is the layout root; getResourceName below is
                                                                        // needed only on failure.
                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                        this.binding = new ActivityProfilePageBinding(root, pullRefresh);

                                                                        // Content must be set before showMember runs.
                                                                        // showMember looks up TextViews with the activity's
                                                                        // findViewById, which would return null before this
                                                                        // call and make setText throw NullPointerException.
                                                                        com.selretix.mcrp.activities.ProfilePage.this.setContentView(root);
                                                                        EdgeToEdgeHelper.apply(this, -1, -1);
                                                                        showMember();
                                                                        // Value 1 is
                                                                        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. Any
                                                                        // exception from the request is swallowed so the
                                                                        // screen still opens.
                                                                        try {
                                                                            com.selretix.mcrp.activities.ProfilePage.this.setRequestedOrientation(1);
                                                                        }catch (Exception ignored){}


                                                                        // Colors the refresh spinner with the methodist_blue
                                                                        // resource.
                                                                        this.binding.pullRefresh.setColorSchemeColors(com.selretix.mcrp.activities.ProfilePage.this.getResources().getColor(R.color.methodist_blue));
                                                                        // A pull only hides the spinner again. showMember is
                                                                        // not re-run, so nothing on screen changes.
                                                                        this.binding.pullRefresh.setOnRefreshListener(() -> this.binding.pullRefresh.setRefreshing(false));
                                                                        // Returning here skips the exception below, which is
                                                                        // reached only when some lookup in the chain failed.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its package:type/entry resource name so the message is
        // readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Fills in the details stored when the member logged in: name, member code and e-mail. */
    private void showMember() {
        // If getUser returns null, the first getter call throws NullPointerException. The dob and
        // address TextViews are not filled here.
        LoginResponseMember member = UserPreferences.getInstance(this).getUser();
        ((TextView) findViewById(R.id.profile_member_name)).setText(member.getFirstName());
        ((TextView) findViewById(R.id.profile_member_code)).setText(member.getUsername());
        ((TextView) findViewById(R.id.profile_member_contact)).setText(member.getEmail());
    }
}
