package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Play services' internal Gservices cache that app.database.Pair reads; no job runs it. */
public class k4_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean d = new AtomicBoolean();
    public static HashMap<String, String> e;
    public static final HashMap<String, Object> f = new HashMap<>(), g = new HashMap<>(), h = new HashMap<>(), i = new HashMap<>();
    public static Object j;
    public static final String[] k = new String[0];

    /** Caches the value only while the cache generation is still the one it was read under. */
    public static synchronized void a(Object version, String key, String value) {
        if (version == j) e.put(key, value);
    }
}
