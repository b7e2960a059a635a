package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play services' FusedLocationProviderClient (see LocationServices): fuses the
 * platform LocationManager's enabled providers. The request's priority is not used: every enabled
 * provider reports.
 */
public class FusedLocationProviderClient {
    private final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location of the enabled providers; null if none has one. */
    public Task<Location> getLastLocation() {
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            }
            return Tasks.forResult(last);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Each location of an enabled provider reaches the callback on looper's thread. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            removeLocationUpdates(callback);
            List<LocationListener> registered = new ArrayList<>();
            for (String provider : locationManager.getProviders(true)) {
                if (provider.equals(LocationManager.PASSIVE_PROVIDER)) continue;
                // Each fix comes as a one-location result, and every enabled provider reports on
                // its own, so one interval can bring several callbacks. The real fused provider
                // merges its sources into one stream instead.
                LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                locationManager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper != null ? looper : Looper.myLooper());
                registered.add(listener);
            }
            synchronized (listeners) {
                listeners.put(callback, registered);
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> registered;
        synchronized (listeners) {
            registered = listeners.remove(callback);
        }
        if (registered != null) for (LocationListener listener : registered) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
