/*
 * Subclasses supply bind. execute and executeInsert each take the shared statement from acquire,
 * bind one item, then run an update/delete or an insert, and return the statement in finally even
 * if binding or execution throws.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds an item to a shared statement and always releases the statement afterwards.
 */
public abstract class StatementExecutor extends SharedSqliteStatement {

    public StatementExecutor(RoomDatabase database, int mode) {
        super(database);
        id.j_2.f("database", database);
    }

    /**
     * Sets the statement's parameters from item; it runs before the statement executes.
     */
    public abstract void bind(SupportSQLiteStatement statement, Object item);

    public final void execute(Object item) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, item);
            stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }

    public final void executeInsert(Object item) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, item);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

}
