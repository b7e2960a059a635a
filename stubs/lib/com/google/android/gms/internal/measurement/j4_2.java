package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

/** Stand-in for Play services' internal Gservices observer: a change marks the cache stale. */
public class j4_2 extends ContentObserver {
    public j4_2() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        k4_2.d.set(true);
    }
}
