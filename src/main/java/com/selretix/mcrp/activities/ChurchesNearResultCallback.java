/*
 * Reacts to each location value handed to it. A non-null LocationDetails starts the church load on
 * a background coroutine, while null only sets the view model's loading flag to true. equals and
 * hashCode count two callbacks as the same when they hold the very same pair of activities,
 * compared by reference.
 */
package com.selretix.mcrp.activities;

import app.location.LocationDetails;

public final class ChurchesNearResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChurchesNearActivity activity;
    public final ChurchesNearActivity ownerActivity;

    public ChurchesNearResultCallback(ChurchesNearActivity churchesNearActivity, ChurchesNearActivity churchesNearActivity2) {
        super(1);
        this.activity = churchesNearActivity;
        this.ownerActivity = churchesNearActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        LocationDetails locationDetails = (LocationDetails) obj;
        ChurchesNearActivity churchesNearActivity = this.activity;
        if (locationDetails != null) {
            // Builds a new CoroutineScope on Dispatchers.IO for each non-null value and launches
            // loadChurches with default start, so invoke returns Unit at once without waiting for
            // the load.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ChurchesNearCoroutineKt.loadChurches(churchesNearActivity, this.ownerActivity, continuation));
        } else {
            int i = ChurchesNearActivity.DEFAULT_INDEX;
            churchesNearActivity.getViewModel().getLoading().setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Callbacks for the same screen are equal (ObserverWrapper compares them), so the location
     * LiveData keeps a single observer however many fixes hand one in.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ChurchesNearResultCallback && ((ChurchesNearResultCallback) other).activity == activity
                && ((ChurchesNearResultCallback) other).ownerActivity == ownerActivity;
    }

    @Override
    public final int hashCode() {
        // Combines the identity hashes of both fields to match equals, which compares them with
        // ==, so two callbacks for the same pair always give the same hash.
        return System.identityHashCode(activity) * 31 + System.identityHashCode(ownerActivity);
    }
}
