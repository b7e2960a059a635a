/*
 * Shows or hides one section of the branch contacts screen per click. Which 0 acts on
 * ninthSection, and any other value acts on thirteenthSection. Each click reads
 * BranchContactsActivity's binding, checks the chosen section's visibility and writes the opposite
 * state. A null binding at either read stops the click with an exception, so the listener works
 * only after the activity has set its binding.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import ui.binding.BranchContactsBinding;

public final class BranchContactsFourthToggleListener implements View.OnClickListener {
    // Selects which section this listener shows or hides.
    public final int which;
    /**
     * Holding the activity rather than its binding lets the binding be assigned after this
     * listener is created.
     */
    public final BranchContactsActivity activity;

    public BranchContactsFourthToggleListener(BranchContactsActivity branchContactsActivity, int i) {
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
                // GONE (8) becomes VISIBLE (0), and every other state, including INVISIBLE,
                // becomes GONE. Two taps therefore return a visible section to where it started.
                if (currentBinding.ninthSection.getVisibility() == 8) {
                    // The binding is read a second time here rather than taken from
                    // currentBinding, so a null is checked on every access.
                    BranchContactsBinding branchContactsBinding = activity.binding;
                    if (branchContactsBinding != null) {
                        branchContactsBinding.ninthSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                BranchContactsBinding branchContactsBinding = activity.binding;
                if (branchContactsBinding != null) {
                    branchContactsBinding.ninthSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
            // Reached for which 1, 2 or any value besides 0, and drives thirteenthSection with the
            // same rule.
            default: {
                BranchContactsActivity activity = this.activity;
                int mode = BranchContactsActivity.MODE_DEFAULT;
                id.j_2.f("this$0", activity);
                BranchContactsBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // A gone thirteenthSection is shown. Otherwise the code below collapses it.
                if (currentBinding.thirteenthSection.getVisibility() == 8) {
                    BranchContactsBinding branchContactsBinding = activity.binding;
                    if (branchContactsBinding != null) {
                        branchContactsBinding.thirteenthSection.setVisibility(0);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                BranchContactsBinding branchContactsBinding = activity.binding;
                if (branchContactsBinding != null) {
                    branchContactsBinding.thirteenthSection.setVisibility(8);
                    return;
                } else {
                    id.j_2.l("binding");
                    throw null;
                }
            }
        }
    }
}
