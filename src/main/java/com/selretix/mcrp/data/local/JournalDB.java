/*
 * Holds one shared Room database in the file "journal_db". Companion.getInstance builds it lazily
 * with double-checked locking on the Companion object, and the static getInstance is a shortcut to
 * that method. Because close also nulls INSTANCE, the cycle is open, use, close. A getInstance
 * call after close builds a fresh database instead of returning the closed one.
 */
package com.selretix.mcrp.data.local;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.JournalDao;

import android.content.Context;

public abstract class JournalDB extends RoomDatabase {
    public static volatile JournalDB INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract JournalDao getJournalDao();

    public JournalDB() {
    }

    public static JournalDB getInstance(Context context) {
        // Forwards to the Companion, so callers can use JournalDB.getInstance directly.
        return Companion.getInstance(context);
    }

    /** Closing (as deleting an entry does) clears the shared instance, so the next getInstance opens the database again. */
    @Override
    public void close() {
        super.close();
        // Cleared after super.close returns, so the field still refers to the instance while it is
        // being closed.
        INSTANCE = null;
    }

    public static final class Companion {
        public final JournalDB getInstance(Context context) {
            // Unlocked first read of the volatile field; the lock is taken only while no instance
            // exists.
            JournalDB INSTANCE = JournalDB.INSTANCE;
            if (INSTANCE == null) {
                synchronized (this) {
                    // Re-read under the lock, since another thread may have built and published
                    // the database in the meantime.
                    INSTANCE = JournalDB.INSTANCE;
                    if (INSTANCE == null) {
                        RoomDatabase.Builder<JournalDB> builder = Room.databaseBuilder(context, JournalDB.class, "journal_db");
                        // main-thread queries allowed; a schema change drops and recreates the tables
                        builder.allowMainThreadQueries();
                        builder.fallbackToDestructiveMigration();
                        RoomDatabase built = builder.build();
                        JournalDB database = (JournalDB) built;
                        // Published only after build() has returned, so no thread that reads the
                        // field sees a half-built database.
                        JournalDB.INSTANCE = (JournalDB) built;
                        INSTANCE = database;
                    }
                }
            }
            return (JournalDB) INSTANCE;
        }
    }
}
