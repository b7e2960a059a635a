/*
 * Room-backed storage for Society rows. save writes one record through the insert adapter inside
 * its own transaction, and loadAll reads the whole society table back into a new list, mapping
 * each row column by column into the constructor. Both methods first assert that the caller is not
 * inside a suspending transaction. The database handle is shared with the adapters built in the
 * constructor.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class SocietyDaoImpl implements SocietyDao {

    public final RoomDatabase database;

    public final SocietyInsertAdapter insertAdapter;

    public SocietyDaoImpl(RoomDatabase society2) {
        this.database = society2;
        insertAdapter = new SocietyInsertAdapter(society2);
        // the update adapter is created but never kept
        new SocietyUpdateAdapter(society2);
    }

    @Override
    public void save(final Society society2) {
        database.assertNotSuspendingTransaction();
        // Without setTransactionSuccessful having run, endTransaction in the finally block rolls
        // the write back, so an exception from executeInsert leaves the table unchanged.
        database.beginTransaction();
        try {
            // The statement is INSERT OR REPLACE, so saving a record that clashes with an existing
            // row on a unique key overwrites that row instead of failing.
            insertAdapter.executeInsert(society2);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList<Society> loadAll() {
        // The 0 is the number of bound arguments, since the SQL has no placeholders; the pooled
        // query object is released in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM society ORDER BY id DESC", 0);
        database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up once by name before any row is read; each lookup
            // throws if the result lacks that column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "callContact");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "churchCode");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "dateEstablished");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "foundationStone");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "gpsAddress");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "societyName");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "town");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "distanceToMe");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "durationToMe");
            // Presized to the row count; an empty table yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                // Values go in table column order, which matches the constructor's. A NULL in id,
                // gpsAddress, latitude, longitude, societyName or durationToMe makes the
                // constructor throw, and that ends the whole load.
                Society society2 = new Society(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, cursor.getDouble(columnIndexOrThrow13), cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                arrayList.add(society2);
            }
            return arrayList;
        } finally {
            // Runs even when row mapping throws, so the cursor is closed and the query goes back
            // to the pool in every case.
            cursor.close();
            query.release();
        }
    }
}
