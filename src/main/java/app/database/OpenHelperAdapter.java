/*
 * Abstract SupportSQLiteOpenHelper.Factory base that adds no members of its own.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class OpenHelperAdapter implements SupportSQLiteOpenHelper.Factory {
}
