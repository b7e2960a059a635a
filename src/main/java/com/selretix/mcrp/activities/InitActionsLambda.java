/*
 * Runs DashboardFragment's three loaders for announcements, Sunday data and events, in that order,
 * each time the lambda is invoked; it takes no arguments and returns Unit.
 */
package com.selretix.mcrp.activities;

public final class InitActionsLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final DashboardFragment activity;

    public InitActionsLambda(DashboardFragment activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        DashboardFragment.loadAnnouncements(this.activity);
        DashboardFragment.loadSundayData(this.activity);
        DashboardFragment.loadEvents(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
