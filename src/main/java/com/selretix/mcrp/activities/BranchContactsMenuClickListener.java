/*
 * Flips one menu view of BranchContactsActivity between shown and hidden on each click.
 * Constructing it with position 0 binds it to menuLayout, and any other position binds it to
 * menuList. The current visibility is read from the view itself, so the listener carries no toggle
 * flag and stays in step when other code changes the same view. binding is looked up on the
 * activity every time.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import ui.binding.BranchContactsBinding;
import id.j_2;

public final class BranchContactsMenuClickListener implements View.OnClickListener {
    /**
     * Selects the target view: 0 means menuLayout, and every other int means menuList.
     */
    public final int position;
    public final BranchContactsActivity activity;

    public BranchContactsMenuClickListener(BranchContactsActivity branchContactsActivity, int idx) {
        this.position = idx;
        this.activity = branchContactsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                int MODE_DEFAULT = BranchContactsActivity.MODE_DEFAULT;
                BranchContactsActivity branchContactsActivity = activity;

                j_2.f("this$0", branchContactsActivity);

                // With a null binding, execution stops at throw null with a NullPointerException
                // before any view is touched.
                BranchContactsBinding binding = branchContactsActivity.binding;
                if (binding == null) {
                    j_2.l("binding");
                    throw null;
                }
                // Anything but GONE, INVISIBLE included, is treated as shown. It is hidden with
                // GONE, which also frees the view's layout space.
                if(binding.menuLayout.getVisibility() == View.GONE) {
                    BranchContactsBinding binding2 = branchContactsActivity.binding;
                    if (binding2 == null) {
                        j_2.l("binding");
                        throw null;
                    }
                    binding2.menuLayout.setVisibility(View.VISIBLE);
                } else {
                    BranchContactsBinding binding2 = branchContactsActivity.binding;
                    if (binding2 == null) {
                        j_2.l("binding");
                        throw null;
                    }
                    binding2.menuLayout.setVisibility(View.GONE);
                }
                break;
            default:
                int i2 = BranchContactsActivity.MODE_DEFAULT;
                BranchContactsActivity branchContactsActivity2 = activity;

                j_2.f("this$0", branchContactsActivity2);

                BranchContactsBinding binding3 = branchContactsActivity2.binding;
                if (binding3 == null) {
                    j_2.l("binding");
                    throw null;
                }
                // Example: a VISIBLE menuList goes to GONE on one click, then back to VISIBLE on
                // the next.
                if(binding3.menuList.getVisibility() == View.GONE) {
                    BranchContactsBinding binding4 = branchContactsActivity2.binding;
                    if (binding4 == null) {
                        j_2.l("binding");
                        throw null;
                    }
                    binding4.menuList.setVisibility(View.VISIBLE);
                } else {
                    BranchContactsBinding binding4 = branchContactsActivity2.binding;
                    if (binding4 == null) {
                        j_2.l("binding");
                        throw null;
                    }
                    binding4.menuList.setVisibility(View.GONE);
                }
                break;
        }
    }
}
