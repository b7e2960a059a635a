package com.selretix.mcrp.activities;

/**
 * Callback that loads the dashboard's three lists, in this order, and returns the unit value.
 */
public final class InitActionsLambda extends id.k_2 implements hd.a_2 {

    public final DashboardFragment activity;

    public InitActionsLambda(DashboardFragment activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        DashboardFragment.loadAnnouncements(this.activity);
        DashboardFragment.loadReminders(this.activity);
        DashboardFragment.loadEvents(this.activity);
        return tc.k_2.a;
    }
}
