/*
 * Shows or hides one section of the liturgy screen on each click: action 0 toggles fourthSection,
 * and any other value toggles secondSection. Only visibility GONE (8) counts as hidden and turns
 * the section VISIBLE (0). Any other visibility, INVISIBLE included, turns it GONE. The activity's
 * binding is read at every step, and if it is null the click ends with a NullPointerException from
 * throw null.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import ui.binding.LiturgyActivityBinding;

public final class LiturgyVisibilityToggleListener implements View.OnClickListener {
    public final int action;
    /**
     * The activity whose binding holds the sections. Its binding is fetched on each click and not
     * stored here.
     */
    public final LiturgyActivity activity;

    public LiturgyVisibilityToggleListener(LiturgyActivity liturgyActivity, int i) {
        this.action = i;
        this.activity = liturgyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = LiturgyActivity.defaultSection;
                id.j_2.f("this$0", this.activity);
                LiturgyActivityBinding liturgyActivityBinding = this.activity.binding;
                if (liturgyActivityBinding != null) {
                    // Example: fourthSection at GONE becomes VISIBLE. At VISIBLE or INVISIBLE it
                    // becomes GONE, so a section starting INVISIBLE needs two clicks to show.
                    if (liturgyActivityBinding.fourthSection.getVisibility() == 8) {
                        LiturgyActivityBinding liturgyActivityBinding2 = this.activity.binding;
                        if (liturgyActivityBinding2 != null) {
                            liturgyActivityBinding2.fourthSection.setVisibility(0);
                            return;
                        } else {
                            id.j_2.l("binding");
                            throw null;
                        }
                    }
                    LiturgyActivityBinding liturgyActivityBinding3 = this.activity.binding;
                    if (liturgyActivityBinding3 != null) {
                        liturgyActivityBinding3.fourthSection.setVisibility(8);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                // This point is reached only with a null binding. throw null raises a
                // NullPointerException that leaves onClick uncaught.
                id.j_2.l("binding");
                throw null;
            // Every action other than 0 toggles secondSection, not just action 1.
            default:
                int i2 = LiturgyActivity.defaultSection;
                id.j_2.f("this$0", this.activity);
                LiturgyActivityBinding liturgyActivityBinding4 = this.activity.binding;
                if (liturgyActivityBinding4 != null) {
                    // secondSection follows the same rule: only GONE leads to showing it.
                    if (liturgyActivityBinding4.secondSection.getVisibility() == 8) {
                        LiturgyActivityBinding liturgyActivityBinding5 = this.activity.binding;
                        if (liturgyActivityBinding5 != null) {
                            liturgyActivityBinding5.secondSection.setVisibility(0);
                            return;
                        } else {
                            id.j_2.l("binding");
                            throw null;
                        }
                    }
                    LiturgyActivityBinding liturgyActivityBinding6 = this.activity.binding;
                    if (liturgyActivityBinding6 != null) {
                        liturgyActivityBinding6.secondSection.setVisibility(8);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                // A null binding throws an uncaught NullPointerException here, as in case 0.
                id.j_2.l("binding");
                throw null;
        }
    }
}
