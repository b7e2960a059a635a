/*
 * Find screen. onCreate inflates the layout, checks ten required child views one by one, builds
 * the binding from the root and five buttons, and attaches a click listener to each of those
 * buttons. A permission result with request code 1 is handled in onRequestPermissionsResult, which
 * opens ChurchesNearActivity only when fine location access is granted and shows a toast on
 * denial. The binding field is set in onCreate and every later step reads it.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.nikartm.button.FitButton;
import com.selretix.church.R;

import bindings.FindActivityBinding;
import app.ui.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.ui.click.ActionClickListener;
import display.EdgeToEdgeHelper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FindActivity extends base.BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public FindActivityBinding binding;

    public FindActivity() {
        new CopyOnWriteArrayList<>();
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        View viewLayout = getLayoutInflater().inflate(R.layout.activity_find, null, false);
        // i is set to the ID about to be searched before each lookup, so whichever lookup returns
        // null, the matching else branch throws a NullPointerException naming that view's
        // resource.
        int i = R.id.bottomico1;
        // The four bottom icons must exist in the layout, but they are only checked and are not
        // kept in the binding.
        RelativeLayout bottomico1 = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.bottomico1);

        if (bottomico1 != null) {
            i = R.id.bottomico2;
            RelativeLayout bottomico2 = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.bottomico2);

            if (bottomico2 != null) {
                i = R.id.bottomico3;
                RelativeLayout bottomico3 = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.bottomico3);

                if (bottomico3 != null) {
                    i = R.id.bottomico4;
                    RelativeLayout bottomico4 = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.bottomico4);

                    if (bottomico4 != null) {
                        i = R.id.find_about_btn;
                        FitButton findAboutBtn = (FitButton) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.find_about_btn);

                        if (findAboutBtn != null) {
                            i = R.id.find_contacts_btn;
                            FitButton findContactsBtn = (FitButton) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.find_contacts_btn);

                            if (findContactsBtn != null) {
                                i = R.id.find_ymd;
                                FitButton findYmd = (FitButton) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.find_ymd);

                                if (findYmd != null) {
                                    i = R.id.google_near_me_btn;
                                    FitButton googleNearMeBtn = (FitButton) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.google_near_me_btn);

                                    if (googleNearMeBtn != null) {
                                        i = R.id.login_journal;
                                        FitButton loginJournal = (FitButton) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.login_journal);

                                        if (loginJournal != null) {
                                            i = R.id.top_bar;
                                            // top_bar is checked like the others but is also not
                                            // passed to the binding.
                                            RelativeLayout topBar = (RelativeLayout) transitions.ActivityTransitions.findChildViewById(viewLayout, R.id.top_bar);

                                            if (topBar != null) {
                                                // Built only when all ten lookups succeeded; the
                                                // root is cast to RelativeLayout, so the layout's
                                                // root must be one.
                                                binding = new FindActivityBinding((RelativeLayout) viewLayout, findAboutBtn, findContactsBtn, findYmd, googleNearMeBtn, loginJournal);
                                            } else {
                                                // Each else branch throws with the resource name of
                                                // i, the ID whose lookup just failed; a missing
                                                // login_journal, for example, gives a message ending
                                                // in that ID's resource name.
                                                throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                                            }
                                        }else{
                                            throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                                        }
                                    }else{
                                        throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                                    }
                                }else{
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                                }
                            }else{
                                throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                            }
                        }else{
                            throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                        }
                    }else{
                        throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                    }
                }else{
                    throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
                }
            }else{
                throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
            }
        }else{
            throw new NullPointerException("Missing required view with ID: ".concat(viewLayout.getResources().getResourceName(i)));
        }

        // The content view is set only after the binding exists, so a missing view throws before
        // anything is shown.
        setContentView(viewLayout);

        // Any exception from the portrait request is ignored.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }

        EdgeToEdgeHelper.apply(this, -1, -1);

        // The binding was just set, so this check guards only a Kotlin-style uninitialized access;
        // Intrinsics.throwUninitializedPropertyAccessException always throws, which makes the
        // following throw null unreachable.
        FindActivityBinding findActivityBinding = binding;
        if (findActivityBinding != null) {
            findActivityBinding.nearMeButton.setOnClickListener((View.OnClickListener) new ActionClickListener(3, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The remaining buttons read binding directly, relying on the check above; each listener
        // is built with an integer and this activity, and the listener classes act on the click.
        binding.contactsButton.setOnClickListener((View.OnClickListener) new MultiActionClickListener2(1, this));
        binding.aboutButton.setOnClickListener((View.OnClickListener) new com.selretix.mcrp.activities.ActionClickListener(this, 2));
        binding.ymdButton.setOnClickListener((View.OnClickListener) new MultiActionClickListener(3, this));
        binding.loginButton.setOnClickListener((View.OnClickListener) new ClickHandler(2, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled; other codes reach the superclass alone.
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, counts as a denial; a
            // first entry of 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                // Fine location is checked again before the screen starts; if this check fails,
                // neither the screen nor the toast appears.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    startActivity(new Intent(this, ChurchesNearActivity.class));
                }
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, "Permission Denied", 0).show();
            }
        }
    }
}
