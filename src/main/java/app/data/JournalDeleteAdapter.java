/*
 * Supplies StatementExecutor with the DELETE by journalID and its single binding, which
 * JournalDaoImpl.delete runs.
 */
package app.data;

import com.selretix.mcrp.data.local.JournalDB;

import app.database.StatementExecutor;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class JournalDeleteAdapter extends StatementExecutor {
    public JournalDeleteAdapter(JournalDB database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `journal` WHERE `journalID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only journalId is bound; the title, target and note of the passed entry are ignored when
        // choosing the row.
        statement.bindLong(1, ((JournalEntry) entity).journalId);
    }
}
