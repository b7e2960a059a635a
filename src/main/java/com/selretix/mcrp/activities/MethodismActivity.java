/*
 * Shows a fixed layout locked to portrait, with no data of its own, and closes with the exit
 * transition on back.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import transitions.ActivityTransitions;
import display.EdgeToEdgeHelper;
import base.BaseActivity;

public final class MethodismActivity extends BaseActivity {
    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.selretix.church.R.layout.activity_methodism);
        try {
            // 1 is portrait; a failure here is ignored.
            this.setRequestedOrientation(1);
        } catch (Exception e) {
        }
        EdgeToEdgeHelper.apply(this, -1, -1);
    }

    @Override
    public final void onBackPressed() {
        // Finishes, applies the exit transition, then runs the default back handling.
        this.finish();
        ActivityTransitions.applyExit(this);
        super.onBackPressed();
    }
}
