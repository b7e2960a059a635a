/*
 * Opens a church-code screen. It checks that the inflated layout holds five required views, wraps
 * them in an InputRowBinding and sets them as the content. It then asks for portrait orientation
 * and builds an authenticated ApiService from the stored member token. Finally it attaches click
 * listeners to the root, content and title views. Back navigation finishes the activity and runs
 * an exit transition.
 */
package com.selretix.mcrp.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;

import transitions.ActivityTransitions;
import app.api.ApiService;
import app.location.ApiClients;
import app.location.UserPreferences;
import ui.binding.InputRowBinding;
import base.BaseActivity;

public final class ChurchCodeActivity extends BaseActivity {
    /**
     * Built once in onCreate; the listeners given this activity can reach it through the public
     * field.
     */
    public ApiService apiService;
    public InputRowBinding binding;
    public static final int DEFAULT_VALUE = 0;

    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_church_code, null, false);
        RelativeLayout root = (RelativeLayout) view;

        // Look up every required view; the first one missing is reported below
        InputRowBinding instance = null;
        // Same first-missing scheme as the other screens: missingId is moved forward before each
        // lookup, and con_info and pagebar are only checked for presence.
        int missingId = R.id.church_code_ver;
        TextView codeVersion = (TextView) ActivityTransitions.findChildViewById(view, R.id.church_code_ver);
        if (codeVersion != null) {
            missingId = R.id.con_info;
            if ((TextView) ActivityTransitions.findChildViewById(view, R.id.con_info) != null) {
                missingId = R.id.content_church_code;
                RelativeLayout content = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.content_church_code);
                if (content != null) {
                    missingId = R.id.otp_number;
                    TextInputLayout otpNumber = (TextInputLayout) ActivityTransitions.findChildViewById(view, R.id.otp_number);
                    if (otpNumber != null) {
                        missingId = R.id.pagebar;
                        if ((RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.pagebar) != null) {
                            // The root view is passed twice, filling two separate slots in the
                            // binding.
                            instance = new InputRowBinding(root, root, codeVersion, content, otpNumber);
                        }
                    }
                }
            }
        }
        if (instance == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = instance;
        setContentView(root);
        try {
            // 1 is Android's portrait orientation constant; the catch lets the screen open even if
            // the request is refused.
            setRequestedOrientation(1);
        } catch (Exception e) {
        }
        UserPreferences prefs = UserPreferences.companion.getInstance(this);
        // A missing preferences instance or a missing token both lead to an empty string, so the
        // client is never built with null.
        String token = prefs != null ? prefs.memberToken : null;
        if (token == null) {
            token = "";
        }
        this.apiService = ApiClients.createAuthenticatedClient(this, token).create(ApiService.class);
        this.binding.root.setOnClickListener(new MultiActionClickListener4(0,this));

        this.binding.content.setOnClickListener(new ActivityTagClickListener(0));
        this.binding.title.setOnClickListener(new ClickHandler(1,this));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling, and then applyExit is called with this
        // activity.
        finish();
        ActivityTransitions.applyExit(this);
    }




}
