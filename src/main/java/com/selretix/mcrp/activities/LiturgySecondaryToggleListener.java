/*
 * Flips a section of LiturgyActivity's binding between GONE and VISIBLE on each click. Which 0
 * toggles firstSection, and any other value toggles thirdSection. The binding is read from the
 * activity when the click arrives, so a click before it is assigned throws instead of toggling.
 * firstSection is also flipped by case 0 of LiturgyToggleListener, and both act on the same view's
 * state.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import ui.binding.LiturgyActivityBinding;

public final class LiturgySecondaryToggleListener implements View.OnClickListener {
    // Selects which section this listener shows or hides.
    public final int which;
    /**
     * The activity is held instead of its binding so the binding is looked up on every click.
     */
    public final LiturgyActivity activity;

    public LiturgySecondaryToggleListener(LiturgyActivity liturgyActivity, int i) {
        this.which = i;
        this.activity = liturgyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                LiturgyActivity activity = this.activity;
                int mode = LiturgyActivity.DEFAULT_VALUE;
                id.j_2.f("this$0", activity);
                LiturgyActivityBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. A gone section is shown, and any other
                // state, including INVISIBLE, is set to GONE.
                if (currentBinding.firstSection.getVisibility() == 8) {
                    LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                    if (liturgyActivityBinding != null) {
                        liturgyActivityBinding.firstSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                // Reached when firstSection was not GONE. The binding is re-read and null-checked
                // before the section is hidden.
                LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                if (liturgyActivityBinding != null) {
                    liturgyActivityBinding.firstSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
            // Any which other than 0 lands here and flips thirdSection.
            default: {
                LiturgyActivity activity = this.activity;
                int mode = LiturgyActivity.DEFAULT_VALUE;
                id.j_2.f("this$0", activity);
                LiturgyActivityBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                } else if (currentBinding.thirdSection.getVisibility() == 8) {
                    LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                    if (liturgyActivityBinding != null) {
                        liturgyActivityBinding.thirdSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                } else {
                    LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                    if (liturgyActivityBinding != null) {
                        liturgyActivityBinding.thirdSection.setVisibility(8);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
            }
        }
    }
}
