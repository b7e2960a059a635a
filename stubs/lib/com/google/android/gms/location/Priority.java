package com.google.android.gms.location;

/** Stand-in for Google Play services' Priority (see LocationServices): the accuracy a request asks for. */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
