package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Receiver type for kind 0 in both runnables; declares no members itself.
 */
public abstract class QueryCursorImpl implements SupportSQLiteDatabase {
}
