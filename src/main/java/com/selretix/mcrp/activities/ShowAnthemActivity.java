package com.selretix.mcrp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.selretix.church.R;
import com.selretix.mcrp.utils.ZoomTextView;

import transitions.ActivityTransitions;
import display.EdgeToEdgeHelper;
import base.BaseActivity;
import id.Intrinsics;
import pd.StringUtils;
import z5.ActivityShowAnthemBinding;

/**
 * Shows the lyrics of one anthem, chosen by the "anthemID" intent extra.
 */
public final class ShowAnthemActivity extends BaseActivity {
    public ActivityShowAnthemBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_show_anthem, null, false);
        ZoomTextView anthemLyrics = (ZoomTextView) ActivityTransitions.findChildViewById(view, R.id.anthem_lyrics);
        if (anthemLyrics == null) {
            String resourceName = view.getResources().getResourceName(R.id.anthem_lyrics);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ScrollView root = (ScrollView) view;
        this.binding = new ActivityShowAnthemBinding(root, anthemLyrics);
        com.selretix.mcrp.activities.ShowAnthemActivity.this.setContentView(root);
        try {
            com.selretix.mcrp.activities.ShowAnthemActivity.this.setRequestedOrientation(1);
        }catch (Exception ignored){}
        EdgeToEdgeHelper.apply(this, -1, -1);
        // The extra must be the name of a string resource in the com.selretix.church package.
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        String anthemID = getIntent().getStringExtra("anthemID");
        Intrinsics.c(anthemID);
        int id = getResources().getIdentifier(anthemID, "string", "com.selretix.church");
        ActivityShowAnthemBinding connBinding = this.binding;
        if (connBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        ZoomTextView zoomTextView = (ZoomTextView) connBinding.anthemLyrics;
        String string = getResources().getString(id);
        Intrinsics.e("getString(...)", string);
        zoomTextView.setText(StringUtils.trim(string).toString());

    }

    @Override
    public void onBackPressed() {
        // finish() runs first, then the exit transition is applied, and only then the default back
        // handling.
        this.finish();
        ActivityTransitions.exitTransition(this);
        super.onBackPressed();
    }
}
