package com.selretix.mcrp.activities;

import androidx.lifecycle.LiveData;

import app.location.LocationLiveData;
import core.ApiResult;
import function.OneArgFunction;
import runtime.Lambda;

/**
 * Invoked with each location source the view model emits.
 */
final class CurrentChurchObserver extends Lambda implements OneArgFunction {
    private final ChurchesNearActivity activity;

    CurrentChurchObserver(ChurchesNearActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // Each emitted source is itself observed for the activity's lifetime
        LiveData churchLocation = (LocationLiveData) o;
        // A new observer is registered on each emission, and earlier sources stay observed too.
        churchLocation.observe(activity, new ObserverWrapper(new ChurchesNearLoadCollector(activity, activity)));
        return ApiResult.INSTANCE;
    }
}
