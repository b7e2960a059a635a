package com.selretix.mcrp.data.local;

import android.content.Context;

import app.database.o_2;
import app.database.p_2;

import app.data.SocietyDao;

/**
 * Single shared instance for the combined database, created lazily by Companion.getInstance.
 */
public abstract class MCRPDB extends p_2 {
    public static volatile MCRPDB INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract SocietyDao getMcrpDao();

    public MCRPDB() {
    }

    public static final class Companion {
        /**
         * The first unlocked read keeps later calls cheap; the second, under the lock, keeps two
         * threads from building twice.
         */
        public final MCRPDB getInstance(Context context) {
            MCRPDB INSTANCE = MCRPDB.INSTANCE;
            if (INSTANCE == null) {
                synchronized (this) {
                    INSTANCE = MCRPDB.INSTANCE;
                    if (INSTANCE == null) {
                        p_2.a_2 builder = o_2.a(context, MCRPDB.class, "mcrp_db");
                        // builder flags are set directly on its fields
                        builder.j = true;
                        builder.l = false;
                        builder.m = true;
                        p_2 built = builder.b();
                        MCRPDB database = (MCRPDB) built;
                        // Published only once b() has completed, so no caller sees an unfinished
                        // database.
                        MCRPDB.INSTANCE = (MCRPDB) built;
                        INSTANCE = database;
                    }
                }
            }
            return (MCRPDB) INSTANCE;
        }
    }
}
