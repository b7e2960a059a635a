package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location), which
 * needs the Play services app: its fused provider client is here backed by the platform
 * LocationManager, so the device's location (which Robolectric lets a test or the start set) reaches
 * the app.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
