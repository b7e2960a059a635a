/*
 * Declares the single method through which a type exposes its SQLite open helper.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface HelperSource {
    SupportSQLiteOpenHelper getOpenHelper();
}
