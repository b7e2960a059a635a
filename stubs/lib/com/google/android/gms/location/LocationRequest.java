package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationRequest (see LocationServices): how often to report. */
public final class LocationRequest {
    final long intervalMillis;

    private LocationRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;

        /** priority (a Priority constant) is not used: see FusedLocationProviderClient. */
        public Builder(int priority, long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis);
        }
    }
}
