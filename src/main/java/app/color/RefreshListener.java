/*
 * Handles a pull-to-refresh by switching on kind and casting target to the matching screen. target
 * must therefore be that screen's object, or the cast throws ClassCastException.
 */
package app.color;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selretix.mcrp.activities.AssociationsActivity;
import com.selretix.mcrp.activities.DashboardFragment;
import com.selretix.mcrp.activities.InitActionsLambda;

import app.location.MessageDialogs;
import app.location.NetworkUtils;

/**
 * Pull-to-refresh handler shared by several screens; {@code kind} selects the screen: 4 the
 * associations, 5 the member dashboard.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        // kind is fixed at construction, so one listener always refreshes the same screen.
        switch (kind) {
            case 4:
                AssociationsActivity activity = (AssociationsActivity) target;
                // Reloads the list on show: the organisations when their list is visible, else the classes.
                if (!NetworkUtils.isConnected(activity)) {
                    // Offline, the spinner is stopped here and a snackbar is shown. When online,
                    // this method leaves the spinner as it is.
                    activity.binding.refresh.setRefreshing(false);
                    MessageDialogs.showOfflineSnackbar(activity);
                } else if (activity.binding.secondList.getVisibility() == View.VISIBLE) {
                    activity.loadOrganizations();
                } else {
                    activity.loadClasses();
                }
                return;
            case 5:
                // Reloads next Sunday's reading (which stops the spinner), the announcements and the events.
                new InitActionsLambda((DashboardFragment) target).invoke();
                return;
            default:
                // Any other kind does nothing, and the spinner is not stopped here.
                return;
        }
    }
}
