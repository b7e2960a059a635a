package com.selretix.mcrp.data.local;

import app.database.o_2;
import app.database.p_2;

import app.data.JournalDao;

import base.BaseActivity;

/**
 * Process-wide singleton for the journal database, reached only through Companion.getInstance.
 */
public abstract class JournalDB extends p_2 {
    public static volatile JournalDB INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract JournalDao getJournalDao();

    public JournalDB() {
    }

    public static final class Companion {
        /**
         * Checked once without locking and once while holding the Companion monitor, so racing
         * first callers end up with a single build.
         */
        public final JournalDB getInstance(BaseActivity context) {
            JournalDB INSTANCE = JournalDB.INSTANCE;
            if (INSTANCE == null) {
                synchronized (this) {
                    INSTANCE = JournalDB.INSTANCE;
                    if (INSTANCE == null) {
                        p_2.a_2 builder = o_2.a(context, JournalDB.class, "journal_db");
                        // builder flags are set directly on its fields
                        builder.j = true;
                        builder.l = false;
                        builder.m = true;
                        p_2 built = builder.b();
                        JournalDB database = (JournalDB) built;
                        // Written after the build finishes; the volatile store publishes a
                        // complete object to every thread.
                        JournalDB.INSTANCE = (JournalDB) built;
                        INSTANCE = database;
                    }
                }
            }
            return (JournalDB) INSTANCE;
        }
    }
}
