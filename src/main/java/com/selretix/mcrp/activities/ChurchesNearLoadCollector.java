package com.selretix.mcrp.activities;

import app.location.LocationDetails;

/**
 * Puts a location into the view model's locationResult, then hands locationResult a new
 * ChurchesNearResultCallback with ownerActivity as owner.
 */
public final class ChurchesNearLoadCollector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChurchesNearActivity activity;
    public final ChurchesNearActivity ownerActivity;

    public ChurchesNearLoadCollector(ChurchesNearActivity churchesNearActivity, ChurchesNearActivity churchesNearActivity2) {
        super(1);
        this.activity = churchesNearActivity;
        this.ownerActivity = churchesNearActivity2;
    }

    @Override
    public final Object invoke(Object obj) {
        LocationDetails locationDetails = (LocationDetails) obj;
        int i = ChurchesNearActivity.DEFAULT_INDEX;
        ChurchesNearActivity churchesNearActivity = this.activity;
        churchesNearActivity.getViewModel().getLocation().setValue(locationDetails);
        // Every call builds and hands over a fresh callback wrapper, so repeated calls pass in
        // more than one; they are equal, so the LiveData keeps the first only.
        churchesNearActivity.getViewModel().getLocation().observe(this.ownerActivity, new ObserverWrapper(new ChurchesNearResultCallback(churchesNearActivity, this.ownerActivity)));
        return kotlin.Unit.INSTANCE;
    }
}
