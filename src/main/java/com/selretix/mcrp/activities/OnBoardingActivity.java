/*
 * Runs a paged introduction. onCreate inflates the layout, checks that each required child view
 * exists, and builds the binding from them before wiring the buttons, the slides adapter and the
 * page listener. The row of dots under the pager is drawn by updateDots, first for page 0 and then
 * again each time the pager reports a newly selected page through pageChangeListener. If any
 * required view is absent, setup stops and a NullPointerException names the first missing id.
 */
package com.selretix.mcrp.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapters.SlidesAdapter;
import base.BaseActivity;
import ui.binding.ActivityOnboardingBinding;
import com.selretix.church.R;
import compat.ColorResolver;
import transitions.ActivityTransitions;

import java.util.ArrayList;

public final class OnBoardingActivity extends BaseActivity {

    public static final int INITIAL_PAGE = 0;
    public ActivityOnboardingBinding binding;
    public SlidesAdapter adapter;
    /**
     * Rebuilt from scratch on every updateDots call, so it holds only the indicator views
     * currently shown in the dots row.
     */
    public TextView[] dots;
    // Highlights the dot of the page that gets selected
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrollStateChanged(int position) {
        }

        @Override
        public final void onPageSelected(int position) {
            updateDots(position);
        }

        @Override
        public final void onPageScrolled(int position, float xOffset, int xOffsetPixels) {
        }
    };

    public final ActivityOnboardingBinding getBinding() {
        return binding;
    }

    /**
     * Discards the old indicators, adds four new gray bullets and then tints the one at position.
     * The position must be 0 to 3, or the lookup of dots[position] throws
     * ArrayIndexOutOfBoundsException after the row has already been rebuilt. For example,
     * updateDots(2) leaves four bullets with the third one blue.
     */
    public final void updateDots(int position) {
        dots = new TextView[4];

        LinearLayout linearLayout = (LinearLayout) getBinding().dots;

        // Clearing first keeps the row at exactly four bullets instead of adding four more on each
        // page change.
        linearLayout.removeAllViews();

        int length = this.dots.length;

        for (int i3 = 0; i3 < length; i3++) {

            this.dots[i3] = new TextView(this);

            TextView textView = this.dots[i3];

            textView.setText(Html.fromHtml("&#8226"));

            textView = this.dots[i3];

            textView.setTextSize(35.0F);

            textView = this.dots[i3];

            textView.setTextColor(ColorResolver.getColor(this, R.color.gray));

            linearLayout.addView(this.dots[i3]);
        }

        // if there are dots, set the selected color
        if (!(dots.length == 0)) {
            TextView textView = dots[position];

            textView.setTextColor(ColorResolver.getColor(this, R.color.methodist_blue));
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        // missingId is advanced before each lookup, so when a check fails it still holds the id
        // that was not found, and the exception at the end names that view.
        int missingId = R.id.dots;
        LinearLayout dotsLayout = (LinearLayout) ActivityTransitions.findChildViewById(rootView, R.id.dots);
        if (dotsLayout != null) {
            missingId = R.id.get_started;
            Button getStartedBtn = (Button) ActivityTransitions.findChildViewById(rootView, R.id.get_started);
            if (getStartedBtn != null) {
                missingId = R.id.next_btn;
                Button nextBtn = (Button) ActivityTransitions.findChildViewById(rootView, R.id.next_btn);
                if (nextBtn != null) {
                    missingId = R.id.onboarding_view_pager;
                    ViewPager pager = (ViewPager) ActivityTransitions.findChildViewById(rootView, R.id.onboarding_view_pager);
                    if (pager != null) {
                        missingId = R.id.skip_btn;
                        Button skipBtn = (Button) ActivityTransitions.findChildViewById(rootView, R.id.skip_btn);
                        if (skipBtn != null) {
                            binding = new ActivityOnboardingBinding((RelativeLayout) rootView, dotsLayout, getStartedBtn,
                                    nextBtn, pager, skipBtn);

                            setContentView(getBinding().root);

                            // A failure to lock portrait orientation is ignored so the rest of the
                            // screen is still set up.
                            try {

                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } catch (Exception ignored) {

                            }

                            ((Button) getBinding().skipBtn).setOnClickListener(new MultiActionClickListener(6, this));
                            getBinding().nextBtn.setOnClickListener(new MultiActionClickListener(6, this));

                            this.adapter = new SlidesAdapter(this);

                            ((ViewPager) getBinding().pager).setAdapter(adapter);

                            // The page listener only fires on later selections, so the first
                            // page's indicator is drawn here.
                            updateDots(0);

                            ViewPager viewPager = (ViewPager) getBinding().pager;
                            viewPager.addOnPageChangeListener(pageChangeListener);
                            return;
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
