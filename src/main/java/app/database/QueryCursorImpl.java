package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Receiver type for kind 0 in the runnables; kind 0 hands each query and its arguments to queryCallback.
 */
public abstract class QueryCursorImpl implements SupportSQLiteDatabase {
    public RoomDatabase.QueryCallback queryCallback;
}
