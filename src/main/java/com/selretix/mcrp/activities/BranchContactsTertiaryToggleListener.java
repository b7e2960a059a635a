/*
 * Switches one section of BranchContactsActivity between collapsed and expanded per click. Which 0
 * handles eighthSection, 1 handles secondSection, and any other value handles sixthSection.
 * Nothing is cached: each click reads the activity's binding, tests the section against GONE and
 * writes the opposite visibility. Clicking before the binding is set, or after it is cleared, ends
 * in an exception rather than a toggle.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import ui.binding.BranchContactsBinding;

public final class BranchContactsTertiaryToggleListener implements View.OnClickListener {
    // Selects which section this listener shows or hides.
    public final int which;
    /**
     * The activity is stored rather than its binding, so the binding is looked up fresh on every
     * click.
     */
    public final BranchContactsActivity activity;

    public BranchContactsTertiaryToggleListener(BranchContactsActivity branchContactsActivity, int i) {
        this.which = i;
        this.activity = branchContactsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                BranchContactsActivity activity = this.activity;
                int mode = BranchContactsActivity.MODE_DEFAULT;
                id.j_2.f("this$0", activity);
                BranchContactsBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. Only a gone section is revealed, and a
                // visible or INVISIBLE one ends up GONE.
                if (currentBinding.eighthSection.getVisibility() == 8) {
                    BranchContactsBinding branchContactsBinding = activity.binding;
                    if (branchContactsBinding != null) {
                        branchContactsBinding.eighthSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                // This is reached when the section was not GONE. The binding is fetched again and
                // null-checked before the section is collapsed.
                BranchContactsBinding branchContactsBinding = activity.binding;
                if (branchContactsBinding != null) {
                    branchContactsBinding.eighthSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
            // Which 1 drives secondSection through the same two-way switch.
            case 1: {
                BranchContactsActivity activity = this.activity;
                int mode = BranchContactsActivity.MODE_DEFAULT;
                id.j_2.f("this$0", activity);
                BranchContactsBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // For example, secondSection at 8 becomes 0, and at 0 it becomes 8 on the next
                // tap.
                if (currentBinding.secondSection.getVisibility() == 8) {
                    BranchContactsBinding branchContactsBinding = activity.binding;
                    if (branchContactsBinding != null) {
                        branchContactsBinding.secondSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                BranchContactsBinding branchContactsBinding = activity.binding;
                if (branchContactsBinding != null) {
                    branchContactsBinding.secondSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
            // Any which other than 0 and 1 selects sixthSection.
            default: {
                BranchContactsActivity activity = this.activity;
                int mode = BranchContactsActivity.MODE_DEFAULT;
                id.j_2.f("this$0", activity);
                BranchContactsBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // A gone sixthSection is shown, and any other state falls through to be hidden.
                if (currentBinding.sixthSection.getVisibility() == 8) {
                    BranchContactsBinding branchContactsBinding = activity.binding;
                    if (branchContactsBinding != null) {
                        branchContactsBinding.sixthSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                BranchContactsBinding branchContactsBinding = activity.binding;
                if (branchContactsBinding != null) {
                    branchContactsBinding.sixthSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
        }
    }
}
