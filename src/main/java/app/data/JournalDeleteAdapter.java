package app.data;

import com.selretix.mcrp.data.local.JournalDB;

import app.database.d_2;

import h3.SupportSQLiteStatement;

public final class JournalDeleteAdapter extends d_2 {
    public JournalDeleteAdapter(JournalDB database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `journal` WHERE `journalID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((JournalEntry) entity).journalId);
    }
}
