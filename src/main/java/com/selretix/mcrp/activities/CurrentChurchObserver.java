/*
 * Subscribes the activity to each location source the view model emits, handing that source's
 * values to ChurchesNearLoadCollector for as long as the activity's lifecycle allows.
 */
package com.selretix.mcrp.activities;

import androidx.lifecycle.LiveData;

import app.location.LocationLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CurrentChurchObserver extends Lambda implements Function1 {
    private final ChurchesNearActivity activity;

    CurrentChurchObserver(ChurchesNearActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // Each emitted source is itself observed for the activity's lifetime
        LiveData churchLocation = (LocationLiveData) o;
        // A new wrapper and collector are created per emission, so each emitted source gets its
        // own observer.
        churchLocation.observe(activity, new ObserverWrapper(new ChurchesNearLoadCollector(activity, activity)));
        return Unit.INSTANCE;
    }
}
