/*
 * Switches one section of LiturgyActivity between expanded and collapsed per click. Which 0 acts
 * on fifthSection, and any other value acts on fourthSection. Each click fetches the activity's
 * binding, compares the section's visibility with GONE and writes the opposite. A null binding
 * ends the click with an exception, so the activity must set its binding before these views can be
 * tapped.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import ui.binding.LiturgyActivityBinding;

public final class LiturgyTertiaryToggleListener implements View.OnClickListener {
    // Selects which section this listener shows or hides.
    public final int which;
    /**
     * Storing the activity rather than its binding means the binding can be assigned after this
     * listener is created.
     */
    public final LiturgyActivity activity;

    public LiturgyTertiaryToggleListener(LiturgyActivity liturgyActivity, int i) {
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
                // View.GONE is 8 and View.VISIBLE is 0. For example, fifthSection at 8 becomes 0,
                // and on the next tap 0 becomes 8.
                if (currentBinding.fifthSection.getVisibility() == 8) {
                    LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                    if (liturgyActivityBinding != null) {
                        liturgyActivityBinding.fifthSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                // The binding is read once more and null-checked before the section is collapsed.
                LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                if (liturgyActivityBinding != null) {
                    liturgyActivityBinding.fifthSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
            // All values of which besides 0 come here and drive fourthSection.
            default: {
                LiturgyActivity activity = this.activity;
                int mode = LiturgyActivity.DEFAULT_VALUE;
                id.j_2.f("this$0", activity);
                LiturgyActivityBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // A gone fourthSection is revealed. In any other state it is hidden below.
                if (currentBinding.fourthSection.getVisibility() == 8) {
                    LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                    if (liturgyActivityBinding != null) {
                        liturgyActivityBinding.fourthSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                LiturgyActivityBinding liturgyActivityBinding = activity.binding;
                if (liturgyActivityBinding != null) {
                    liturgyActivityBinding.fourthSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
        }
    }
}
