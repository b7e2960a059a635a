package com.selretix.mcrp.data.local;

import android.content.Context;

import app.database.o_2;
import app.database.p_2;

import app.data.HymnFavDao;

/**
 * One database per process, built on first use through Companion.getInstance and kept in the
 * volatile INSTANCE field.
 */
public abstract class HymnFavDB extends p_2 {
    public static volatile HymnFavDB INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract HymnFavDao getHymnDao();

    public HymnFavDB() {
    }

    public static final class Companion {
        /**
         * Double-checked locking: the volatile field is read once without the lock and again
         * inside it, so concurrent first calls build the database only once.
         */
        public final HymnFavDB getInstance(Context context) {
            HymnFavDB INSTANCE = HymnFavDB.INSTANCE;
            if (INSTANCE == null) {
                synchronized (this) {
                    INSTANCE = HymnFavDB.INSTANCE;
                    if (INSTANCE == null) {
                        p_2.a_2 builder = o_2.a(context, HymnFavDB.class, "hymnfav_db");
                        // builder flags are set directly on its fields
                        builder.j = true;
                        builder.l = false;
                        builder.m = true;
                        p_2 built = builder.b();
                        HymnFavDB database = (HymnFavDB) built;
                        // Assigned only after b() has returned, so other threads never observe a
                        // half-built instance.
                        HymnFavDB.INSTANCE = (HymnFavDB) built;
                        INSTANCE = database;
                    }
                }
            }

            return (HymnFavDB) INSTANCE;
        }
    }
}
