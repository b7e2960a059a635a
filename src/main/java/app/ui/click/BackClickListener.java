/*
 * One listener class serves three screens. The constructor stores the int selector and the screen
 * as an untyped Object, and onClick casts target to the type that the selector implies. A
 * mismatched pair fails with ClassCastException at click time, not when the listener is built.
 * Branch 2 and the default branch both start an activity and then apply the shared transition.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.selretix.mcrp.activities.AssociationsActivity;
import com.selretix.mcrp.activities.DashboardFragment;
import com.selretix.mcrp.activities.GuestActivity;
import com.selretix.mcrp.activities.PolicyActivity;
import com.selretix.mcrp.activities.StreamActivity;

import transitions.ActivityTransitions;

/**
 * Click listener of several screens; {@code action} selects the branch: 1 shows the class list of
 * the associations screen, 2 is the dashboard's Watch button, which opens the stream, any other value
 * is the policy screen's agree button, which opens the guest home.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BackClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                AssociationsActivity associationsActivity = (AssociationsActivity) target;
                // loadClasses is called before the lists swap, so the load starts before the first
                // list becomes visible again.
                associationsActivity.loadClasses();
                associationsActivity.binding.secondList.setVisibility(View.GONE);
                associationsActivity.binding.firstList.setVisibility(View.VISIBLE);
                return;
            case 2:
                DashboardFragment dashboard = (DashboardFragment) target;
                dashboard.startActivity(new Intent(dashboard.requireContext(), StreamActivity.class));
                ActivityTransitions.applyTransition(dashboard.requireContext());
                return;
            default:
                PolicyActivity policyActivity = (PolicyActivity) target;
                policyActivity.startActivity(new Intent(policyActivity, GuestActivity.class));
                ActivityTransitions.applyTransition(policyActivity);
                // Finishing removes the policy screen from the back stack, so Back from the guest
                // home does not return to it.
                policyActivity.finish();
        }
    }
}
