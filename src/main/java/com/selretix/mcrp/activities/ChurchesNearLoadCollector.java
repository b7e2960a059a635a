package com.selretix.mcrp.activities;

import app.location.LocationDetails;

/**
 * Puts a location into the view model's locationResult, then hands locationResult a new
 * ChurchesNearResultCallback with ownerActivity as owner.
 */
public final class ChurchesNearLoadCollector extends id.k_2 implements hd.l_2 {
    public final ChurchesNearActivity activity;
    public final ChurchesNearActivity ownerActivity;

    public ChurchesNearLoadCollector(ChurchesNearActivity churchesNearActivity, ChurchesNearActivity churchesNearActivity2) {
        super(1);
        this.activity = churchesNearActivity;
        this.ownerActivity = churchesNearActivity2;
    }

    @Override // hd.l_2
    public final Object n(Object obj) {
        LocationDetails locationDetails = (LocationDetails) obj;
        int i = ChurchesNearActivity.DEFAULT_INDEX;
        ChurchesNearActivity churchesNearActivity = this.activity;
        churchesNearActivity.getViewModel().getLocationResult().j(locationDetails);
        // Every call builds and hands over a fresh callback wrapper, so repeated calls pass in
        // more than one.
        churchesNearActivity.getViewModel().getLocationResult().e(this.ownerActivity, new ChurchesNearActivity.ObserverWrapper(new ChurchesNearResultCallback(churchesNearActivity, this.ownerActivity)));
        return tc.k_2.a;
    }
}
