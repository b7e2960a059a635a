/*
 * Scales and shifts MainActivity's content view as the navigation drawer slides, using the
 * activity's defaultScale and binding. Each binding read is null-checked, and a null one ends the
 * callback.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import ui.binding.ActivityMainBinding;

public final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerSlide(View view, float f) {
        id.j_2.f("drawerView", view);
        MainActivity mainActivity = this.activity;
        // f is DrawerLayout's slide offset, 0 when closed and 1 when open, and f2 grows linearly
        // with it up to 1 - defaultScale. With defaultScale 0.8 and f 0.5, f2 is 0.1 and the
        // content scales to 0.9 on both axes.
        float f2 = (f / 1.0f) * (1.0f - mainActivity.defaultScale);
        float f3 = 1.0f - f2;
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        if (activityMainBinding != null) {
            activityMainBinding.content.setScaleX(f3);
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 != null) {
                activityMainBinding2.content.setScaleY(f3);
                float width = view.getWidth() * f;
                ActivityMainBinding activityMainBinding3 = mainActivity.binding;
                if (activityMainBinding3 != null) {
                    // The translation is the drawer's width times f, less a tenth of the content
                    // width times f2. For a 300-pixel drawer, 1000-pixel content and the numbers
                    // above, 150 - 100/10 gives 140.
                    float width2 = width - ((activityMainBinding3.content.getWidth() * f2) / 10);
                    ActivityMainBinding activityMainBinding4 = mainActivity.binding;
                    if (activityMainBinding4 != null) {
                        activityMainBinding4.content.setTranslationX(width2);
                        return;
                    }
                    id.j_2.l("binding");
                    throw null;
                }
                id.j_2.l("binding");
                throw null;
            }
            id.j_2.l("binding");
            throw null;
        }
        id.j_2.l("binding");
        throw null;
    }
}
