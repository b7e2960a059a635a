package com.selretix.mcrp.activities;

import com.google.android.material.appbar.AppBarLayout;

import ui.binding.WblDetailsBinding;

public final class WblTitleOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final WblDetailsActivity activity;
    public final String title;

    public WblTitleOffsetListener(WblDetailsActivity wblDetailsActivity, String str) {
        this.activity = wblDetailsActivity;
        this.title = str;
    }

    // Shows the title only while the app bar is fully collapsed
    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int i2 = WblDetailsActivity.defaultWeekIndex;
        WblDetailsActivity wblDetailsActivity = this.activity;
        id.j_2.f("this$0", wblDetailsActivity);
        // scrollRange starts at -1, and on the first call it is set to the app bar's total scroll
        // range.
        if (wblDetailsActivity.scrollRange == -1) {
            Integer scrollRange;
            if (appBarLayout != null) {
                scrollRange = appBarLayout.getTotalScrollRange();
            } else {
                scrollRange = null;
            }
            id.j_2.c(scrollRange);
            wblDetailsActivity.scrollRange = scrollRange.intValue();
        }
        // The offset runs from 0 when expanded down to minus the scroll range when collapsed. With
        // a range of 300, an offset of -300 gives 0 and the title shows.
        if (wblDetailsActivity.scrollRange + i == 0) {
            WblDetailsBinding wblDetailsBinding = wblDetailsActivity.binding;
            if (wblDetailsBinding != null) {
                String title = this.title;
                id.j_2.c(title);
                wblDetailsBinding.collapsingToolbar.setTitle((CharSequence) kotlin.text.StringsKt.split(title, new String[]{"$"}, false, 0).get(0));
                // isTitleShown records that the title is showing, so the blanking below runs once
                // per collapse, not on every scroll step.
                wblDetailsActivity.isTitleShown = true;
                return;
            }
            id.j_2.l("binding");
            throw null;
        } else if (wblDetailsActivity.isTitleShown) {
            WblDetailsBinding wblDetailsBinding2 = wblDetailsActivity.binding;
            if (wblDetailsBinding2 != null) {
                // A single space is set rather than the title, and the flag is reset so this runs
                // again only after the next full collapse.
                wblDetailsBinding2.collapsingToolbar.setTitle(" ");
                wblDetailsActivity.isTitleShown = false;
                return;
            }
            id.j_2.l("binding");
            throw null;
        }
    }
}
