/*
 * Provides one process-wide Room database stored in the file "hymnfav_db". Callers reach it
 * through Companion.getInstance. That method builds the database on the first call, using
 * double-checked locking on the Companion object and the volatile INSTANCE field. Every later call
 * returns the same object, and callers obtain the favourites DAO from it through getHymnDao.
 */
package com.selretix.mcrp.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.HymnFavDao;

public abstract class HymnFavDB extends RoomDatabase {
    public static volatile HymnFavDB INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract HymnFavDao getHymnDao();

    public HymnFavDB() {
    }

    public static final class Companion {
        public final HymnFavDB getInstance(Context context) {
            // Reads the volatile field once into a local, so the usual already-built path takes no
            // lock.
            HymnFavDB INSTANCE = HymnFavDB.INSTANCE;
            if (INSTANCE == null) {
                synchronized (this) {
                    // Read again under the lock, because another thread may have finished building
                    // while this one waited.
                    INSTANCE = HymnFavDB.INSTANCE;
                    if (INSTANCE == null) {
                        RoomDatabase.Builder<HymnFavDB> builder = Room.databaseBuilder(context, HymnFavDB.class, "hymnfav_db");
                        // main-thread queries allowed; a schema change drops and recreates the tables
                        builder.allowMainThreadQueries();
                        builder.fallbackToDestructiveMigration();
                        RoomDatabase built = builder.build();
                        HymnFavDB database = (HymnFavDB) built;
                        // Assigned only after build() returns, so other threads never observe a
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
