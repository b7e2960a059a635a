/*
 * Abstract SupportSQLiteStatement base that adds no members of its own.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class StatementAdapter implements SupportSQLiteStatement {
}
