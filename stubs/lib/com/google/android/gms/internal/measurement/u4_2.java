package com.google.android.gms.internal.measurement;

import android.content.Context;

/** Stand-in for Play services' internal Gservices loader that app.database.Pair reads: a is its context. */
public class u4_2 {
    public Context a;
}
