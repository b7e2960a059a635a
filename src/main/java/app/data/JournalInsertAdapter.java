/*
 * Supplies StatementExecutor with the INSERT OR REPLACE statement and the bindings that
 * JournalDaoImpl.insert uses to write one JournalEntry as a journal row.
 */
package app.data;

import com.selretix.mcrp.data.local.JournalDB;

import app.database.StatementExecutor;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class JournalInsertAdapter extends StatementExecutor {
    public JournalInsertAdapter(JournalDB database) {
        super(database, 1);
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entry made with id 0 lets SQLite choose
        // the key when journalID is an integer primary key. A nonzero id such as 7 is stored as
        // given and, through OR REPLACE, overwrites any row already holding it.
        return "INSERT OR REPLACE INTO `journal` (`journalID`,`journal_title`,`journal_target`,`journal_note`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        JournalEntry entry = (JournalEntry) entity;
        // Binding order matches the column list, and slot 1 is the value fed to nullif.
        statement.bindLong(1, entry.journalId);
        String value = entry.journalTitle;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        value = entry.journalTarget;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }

        value = entry.journalNote;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }

    }
}
