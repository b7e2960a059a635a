/*
 * Keeps one shared Room database in the file "mcrp_db". The first call to Companion.getInstance
 * builds it under double-checked locking, and later calls return the same object. The static
 * getInstance is a shortcut to Companion.getInstance. getMcrpDao gives access to the society data.
 */
package com.selretix.mcrp.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.SocietyDao;

public abstract class MCRPDB extends RoomDatabase {
    public static volatile MCRPDB INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract SocietyDao getMcrpDao();

    public MCRPDB() {
    }

    public static MCRPDB getInstance(Context context) {
        // Forwards to the Companion so callers can write MCRPDB.getInstance.
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public final MCRPDB getInstance(Context context) {
            // Lock-free read of the volatile field; the synchronized block runs only while no
            // database exists.
            MCRPDB INSTANCE = MCRPDB.INSTANCE;
            if (INSTANCE == null) {
                synchronized (this) {
                    // Second read under the lock catches an instance that another thread published
                    // while this one waited.
                    INSTANCE = MCRPDB.INSTANCE;
                    if (INSTANCE == null) {
                        RoomDatabase.Builder<MCRPDB> builder = Room.databaseBuilder(context, MCRPDB.class, "mcrp_db");
                        // main-thread queries allowed; a schema change drops and recreates the tables
                        builder.allowMainThreadQueries();
                        builder.fallbackToDestructiveMigration();
                        RoomDatabase built = builder.build();
                        MCRPDB database = (MCRPDB) built;
                        // Published only once build() completes, so no caller sees an unfinished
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
