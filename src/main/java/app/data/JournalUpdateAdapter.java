/*
 * Supplies StatementExecutor with the UPDATE that JournalDaoImpl.update runs to rewrite all four
 * columns of the journal row whose journalID matches the entry.
 */
package app.data;

import com.selretix.mcrp.data.local.JournalDB;

import app.database.StatementExecutor;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class JournalUpdateAdapter extends StatementExecutor {
    public JournalUpdateAdapter(JournalDB database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an error instead of
        // replacing or ignoring rows. A WHERE clause that matches no row is not a conflict and
        // changes nothing.
        return "UPDATE OR ABORT `journal` SET `journalID` = ?,`journal_title` = ?,`journal_target` = ?,`journal_note` = ? WHERE `journalID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        JournalEntry entry = (JournalEntry) entity;
        // Slots 1 to 4 follow the SET list, and slot 5 feeds the WHERE clause.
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

        // Binding the same id here as in slot 1 lets the update rewrite the text fields but never
        // move a row to another id.
        statement.bindLong(5, entry.journalId);
    }
}
