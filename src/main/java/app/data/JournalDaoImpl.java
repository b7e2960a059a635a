/*
 * Synchronous Room implementation of JournalDao over the journal table. Each write asserts it is
 * not inside a suspending transaction, opens its own transaction and runs one of the three
 * adapters built in the constructor. It marks success only if that adapter returns, so a thrown
 * error rolls the write back. Reads acquire a RoomSQLiteQuery, map the cursor into JournalEntry
 * objects, and release both cursor and query in finally, so nothing is kept between calls.
 */
package app.data;

import android.database.Cursor;

import com.selretix.mcrp.data.local.JournalDB;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class JournalDaoImpl implements JournalDao {
    public final RoomDatabase db;
    public final JournalInsertAdapter insertAdapter;
    public final JournalDeleteAdapter deleteAdapter;
    public final JournalUpdateAdapter updateAdapter;

    public JournalDaoImpl(JournalDB database) {
        super();
        // The three adapters share the one database passed in, so their statements run inside the
        // transactions these methods open on it.
        this.db = database;
        this.insertAdapter = new JournalInsertAdapter(database);
        this.deleteAdapter = new JournalDeleteAdapter(database);
        this.updateAdapter = new JournalUpdateAdapter(database);
    }

    @Override
    public final void insert(JournalEntry journal) {
        RoomDatabase database = this.db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            // For an entry with journalId 0, the insert statement's nullif stores a NULL key. No
            // id is returned from this call.
            this.insertAdapter.executeInsert(journal);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public final JournalEntry getById(int id) {
        // LIKE compares the integer id as text, and a number contains no wildcard characters, so
        // the match is exact: id 12 finds 12 but not 112.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM journal WHERE journalID LIKE ?", 1);
        statement.bindLong(1, id);
        RoomDatabase database = this.db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);

        JournalEntry entry;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journalID");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journal_title");
            int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journal_target");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journal_note");
            entry = null;
            // Only the first row is mapped; when no row matches, entry stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                int itId = cursor.getInt(idIndex);
                String itJournalTitle = (cursor.isNull(titleIndex)) ? null : cursor.getString(titleIndex);
                String itJournalTarget = (cursor.isNull(targetIndex)) ? null : cursor.getString(targetIndex);
                String itJournalNote = (cursor.isNull(noteIndex)) ? null : cursor.getString(noteIndex);
                entry = new JournalEntry(itId, itJournalTitle, itJournalTarget, itJournalNote);
            }
        } finally {
            // The cursor and the pooled query are both released here even if mapping throws, so
            // each call acquires a new query.
            cursor.close();
            statement.release();
        }
        return entry;
    }

    @Override
    public final void delete(JournalEntry journal) {
        RoomDatabase database = this.db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            // Deletion matches on journalId alone; if no row has that id, nothing changes and the
            // transaction still commits.
            this.deleteAdapter.execute(journal);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public final ArrayList<JournalEntry> getAll() {
        // The highest journalID comes first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM journal ORDER BY journalID DESC", 0);
        RoomDatabase database = this.db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);

        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journalID");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journal_title");
            int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journal_target");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journal_note");
            // The list is presized with getCount and stays empty when the table is empty.
            ArrayList result = new ArrayList<>(cursor.getCount());

            // Each row is mapped the same way as in getById, with NULL text columns becoming null
            // fields.
            while(cursor.moveToNext()) {
                int itId = cursor.getInt(idIndex);
                String itJournalTitle;
                if (cursor.isNull(titleIndex)) {
                    itJournalTitle = null;
                } else {
                    itJournalTitle = cursor.getString(titleIndex);
                }

                String itJournalTarget;
                if (cursor.isNull(targetIndex)) {
                    itJournalTarget = null;
                } else {
                    itJournalTarget = cursor.getString(targetIndex);
                }

                String itJournalNote;
                if (cursor.isNull(noteIndex)) {
                    itJournalNote = null;
                } else {
                    itJournalNote = cursor.getString(noteIndex);
                }

                JournalEntry item = new JournalEntry(itId, itJournalTitle, itJournalTarget, itJournalNote);
                result.add(item);
            }

            list = result;
        } finally {
            cursor.close();
            statement.release();
        }

        return list;
    }

    @Override
    public final void update(JournalEntry journal) {
        RoomDatabase database = this.db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            // journalId is bound both as the new value and as the WHERE key, so the row's id never
            // changes, and an id with no row updates nothing. A constraint conflict aborts the
            // statement by throwing, which skips setTransactionSuccessful and rolls the
            // transaction back.
            this.updateAdapter.execute(journal);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

}
