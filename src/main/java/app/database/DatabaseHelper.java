/*
 * Abstract base that implements SupportSQLiteOpenHelper and HelperSource with final members:
 * getOpenHelper returns null, while getDatabaseName, setWriteAheadLoggingEnabled, close and
 * getWritableDatabase each throw a NullPointerException, as does close on the nested Connection.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class DatabaseHelper implements SupportSQLiteOpenHelper, HelperSource {
    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final SupportSQLiteOpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        throw null;
    }

    public abstract static class Connection implements SupportSQLiteDatabase {
        @Override
        public final void close() {
            throw null;
        }
    }
}
