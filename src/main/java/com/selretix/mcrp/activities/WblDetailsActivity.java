/*
 * Shows one week's entry from the wbl string array on a collapsing app bar screen. onCreate
 * inflates the layout, checks each required child view with findRequiredView, builds a
 * WblDetailsBinding from the text views, then reads the index in the "wblID" intent extra, splits
 * that entry on '$' and puts its fields into the text views. Title changes on scroll are handed to
 * WblTitleOffsetListener with the activity and the chosen entry.
 */
package com.selretix.mcrp.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selretix.church.R;

import base.BaseActivity;
import ui.binding.WblDetailsBinding;
import transitions.ActivityTransitions;
import display.EdgeToEdgeHelper;
import kotlin.text.StringsKt;

public final class WblDetailsActivity extends BaseActivity {
    /**
     * isTitleShown starts true and scrollRange at -1; both are public mutable state on the
     * activity instance that WblTitleOffsetListener receives.
     */
    public boolean isTitleShown = true;

    public static final int defaultWeekIndex = 0;

    public int scrollRange = -1;
    public WblDetailsBinding binding;
    /**
     * Starts empty and is replaced by the value of the "wblID" extra in onCreate.
     */
    public String wblId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_wbl_details, null, false);
        AppBarLayout appBar = (AppBarLayout) findRequiredView(view, R.id.app_bar);
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findRequiredView(view, R.id.collapsing_toolbar);
        TextView friTxt = (TextView) findRequiredView(view, R.id.fri_txt);
        TextView ktnContent = (TextView) findRequiredView(view, R.id.ktn_content);
        TextView ktnTitle = (TextView) findRequiredView(view, R.id.ktn_title);
        TextView ltnIam = (TextView) findRequiredView(view, R.id.ltn_iam);
        TextView ltnObs = (TextView) findRequiredView(view, R.id.ltn_obs);
        TextView ltnRea = (TextView) findRequiredView(view, R.id.ltn_rea);
        TextView ltnRefl = (TextView) findRequiredView(view, R.id.ltn_refl);
        TextView monTxt = (TextView) findRequiredView(view, R.id.mon_txt);
        TextView satTxt = (TextView) findRequiredView(view, R.id.sat_txt);
        // The results of these lookups are discarded, but the call still throws if the layout
        // lacks the view, so the layout must keep scroll, toolbar, wbl_cover, wbl_date,
        // wbl_top_bar and wbl_week.
        findRequiredView(view, R.id.scroll);
        TextView thurTxt = (TextView) findRequiredView(view, R.id.thur_txt);
        findRequiredView(view, R.id.toolbar);
        TextView tuesTxt = (TextView) findRequiredView(view, R.id.tues_txt);
        TextView utnContent = (TextView) findRequiredView(view, R.id.utn_content);
        TextView wblBeginDate = (TextView) findRequiredView(view, R.id.wbl_begin_date);
        findRequiredView(view, R.id.wbl_cover);
        findRequiredView(view, R.id.wbl_date);
        TextView wblTitle = (TextView) findRequiredView(view, R.id.wbl_title);
        findRequiredView(view, R.id.wbl_top_bar);
        findRequiredView(view, R.id.wbl_week);
        TextView wblWeekNumber = (TextView) findRequiredView(view, R.id.wbl_week_number);
        TextView wedTxt = (TextView) findRequiredView(view, R.id.wed_txt);
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new WblDetailsBinding(root, appBar, collapsingToolbar, friTxt, ktnContent, ktnTitle, ltnIam,
                ltnObs, ltnRea, ltnRefl, monTxt, satTxt, thurTxt, tuesTxt, utnContent, wblBeginDate, wblTitle,
                wblWeekNumber, wedTxt);
        // The content view is set only after every lookup has passed, so a missing view fails
        // before anything is shown.
        setContentView(root);
        try {
            // Set default screen orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        EdgeToEdgeHelper.apply(this, -1, -1);

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The extra must be a decimal index into the wbl array; "3", for example, selects wbl[3].
        wblId = getIntent().getStringExtra("wblID");

        final String[] wbl = getResources().getStringArray(R.array.wbl);

        // Each entry holds the week's fields separated by '$'
        String chosenWeek = wbl[Integer.parseInt(wblId)];

        // The listener gets the whole unsplit entry, not the separated fields.
        binding.appBarLayout.addOnOffsetChangedListener(new WblTitleOffsetListener(this, chosenWeek));

        // Every lookup below splits the whole entry again and indexes the result; an entry needs
        // at least 34 fields because the begin date is field 33. With fewer fields, get(33) on the
        // next line throws first and the catch leaves every view but the week number without text.
        try {
        // Shows the raw extra, so "3" reads as Week 3 while the same value served as the
        // zero-based array index.
        binding.wblWeekNumber.setText("Week "+wblId);
        binding.wblBeginDate.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(33));
        binding.wblTitle.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(0));
        binding.ktnTitle.setText("\uD83D\uDC49\uD83C\uDFFF "+StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(1));
        binding.ktnContent.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(2));
        // Only the indices read in this block are shown; fields such as 3, 5 and 6 are never
        // displayed by this screen.
        binding.utnContent.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(4));
        binding.ltnObs.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(7));
        binding.ltnIam.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(9));
        binding.ltnRefl.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(11));
        binding.ltnRea.setText((CharSequence) StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(13));
        // Each day shows two fields, the later one first with a newline between: Monday is field
        // 17 then 16, and each following day adds 3 to both, up to Saturday at 32 and 31.
        binding.monTxt.setText((StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(17)) + " \n" + (StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(16)));
        binding.tuesTxt.setText((StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(20)) + " \n" + (StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(19)));
        binding.wedTxt.setText((StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(23)) + " \n" + (StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(22)));
        binding.thurTxt.setText((StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(26)) + " \n" + (StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(25)));
        binding.friTxt.setText((StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(29)) + " \n" + (StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(28)));
        binding.satTxt.setText((StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(32)) + " \n" + (StringsKt.split(chosenWeek, new String[]{"$"}, false, 0).get(31)));

    } catch (Exception Ignored) {  }

    }

    // Looks up a child view of the layout and fails when the layout lacks it
    private static View findRequiredView(View root, int id) {
        View child = ActivityTransitions.findChildViewById(root, id);
        if (child == null) {
            // The message names the missing view by its full resource name, in the
            // package:type/entry form that getResourceName returns.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

}
