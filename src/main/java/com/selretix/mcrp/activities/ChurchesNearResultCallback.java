package com.selretix.mcrp.activities;

import app.location.LocationDetails;

/**
 * Handles a location result. A non-null LocationDetails launches ChurchesNearCoroutine; null sets
 * the loading state to TRUE instead.
 */
public final class ChurchesNearResultCallback extends id.k_2 implements hd.l_2 {
    public final ChurchesNearActivity activity;
    public final ChurchesNearActivity ownerActivity;

    public ChurchesNearResultCallback(ChurchesNearActivity churchesNearActivity, ChurchesNearActivity churchesNearActivity2) {
        super(1);
        this.activity = churchesNearActivity;
        this.ownerActivity = churchesNearActivity2;
    }

    @Override // hd.l_2
    public final Object n(Object obj) {
        LocationDetails locationDetails = (LocationDetails) obj;
        ChurchesNearActivity churchesNearActivity = this.activity;
        // Only a non-null location starts a load, and the coroutine receives both activity
        // references.
        if (locationDetails != null) {
            e1.b_2.y(rd.c0_2.a(rd.l0_2.b), null, 0, new ChurchesNearCoroutine(churchesNearActivity, this.ownerActivity, null), 3);
        } else {
            int i = ChurchesNearActivity.DEFAULT_INDEX;
            churchesNearActivity.getViewModel().getLoadingState().j(Boolean.TRUE);
        }
        return tc.k_2.a;
    }
}
