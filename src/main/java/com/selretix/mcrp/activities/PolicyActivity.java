package com.selretix.mcrp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;
import binding.PolicyBinding;
import app.ui.click.BackClickListener;
import com.selretix.church.R;
import transitions.ActivityTransitions;

/**
 * Shows the policy text with an agree button. The onBackPressed override skips super, so the
 * system back button does not close this screen.
 */
public final class PolicyActivity extends BaseActivity {

    public static final int UNSET_PAGE = 0;
    public PolicyBinding binding;

    // Override the onCreate method
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Call the superclass's onCreate method
        super.onCreate(savedInstanceState);

        // Inflate the layout and get the rootView
        View rootView = getLayoutInflater().inflate(R.layout.activity_policy, null, false);

        // Check that all required child views are present
        int missingId = R.id.agree_btn;
        // missingId always holds the id checked next, so the exception below names the first view
        // that was not found.
        Button agreeBtn = (Button) ActivityTransitions.findChildViewById(rootView, R.id.agree_btn);
        if (agreeBtn != null) {
            missingId = R.id.pagebar;
            // pagebar, policy_text and title must exist in the layout but are not kept in the
            // binding.
            if ((RelativeLayout) ActivityTransitions.findChildViewById(rootView, R.id.pagebar) != null) {
                missingId = R.id.policy_text;
                if ((TextView) ActivityTransitions.findChildViewById(rootView, R.id.policy_text) != null) {
                    missingId = R.id.title;
                    if ((TextView) ActivityTransitions.findChildViewById(rootView, R.id.title) != null) {
                        // The layout root must be a RelativeLayout, or this cast throws.
                        RelativeLayout root = (RelativeLayout) rootView;
                        PolicyBinding binding = new PolicyBinding(root, agreeBtn);
                        this.binding = binding;

                        // Set the content view to the rootView
                        setContentView(root);

                        // Set an onClickListener for the agree button
                        binding.agreeBtn.setOnClickListener(new BackClickListener(6, this));
                        return;
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The message names the first required view that the inflated layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Override the onBackPressed method
    @Override
    public final void onBackPressed() {
        // Back presses are ignored on this screen
    }
}
