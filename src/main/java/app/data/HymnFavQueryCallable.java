/*
 * Reads every hymn_fav row into a fresh ArrayList of HymnFav each time call runs.
 * HymnFavDaoImpl.getAll passes it to Room's LiveData, which invokes it again after the table
 * changes.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HymnFavQueryCallable implements Callable {
    public final HymnFavDaoImpl owner;
    public final RoomSQLiteQuery query;

    public HymnFavQueryCallable(HymnFavDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Runs the stored query against the owning DAO's database without releasing it, so the
        // next call can reuse the same query.
        Cursor cursor = DBUtil.query(owner.db, this.query, false, null);
        ArrayList list;
        try {
            // Column indexes are looked up once per call by name; getColumnIndexOrThrow throws if
            // the result lacks any of the four columns.
            int hymnIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hymnID");
            int hymnSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hymn_subtitle");
            int hymnTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hymn_type");
            int hymnNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hymn_number");
            // getCount presizes the list. The query has no ORDER BY, so row order is whatever
            // SQLite returns, and an empty table yields an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String itemHymnId = cursor.isNull(hymnIdIndex) ? null : cursor.getString(hymnIdIndex);
                String itemHymnSubtitle = cursor.isNull(hymnSubtitleIndex) ? null : cursor.getString(hymnSubtitleIndex);
                String itemHymnType = cursor.isNull(hymnTypeIndex) ? null : cursor.getString(hymnTypeIndex);
                String itemHymnNumber = cursor.isNull(hymnNumberIndex) ? null : cursor.getString(hymnNumberIndex);
                // HymnFav's constructor rejects null, so a row with NULL in any of these columns
                // makes this call throw; finally still closes the cursor.
                list.add(new HymnFav(itemHymnId, itemHymnSubtitle, itemHymnType, itemHymnNumber));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // The query is kept for repeated runs and only released when this callable is collected
    @Override
    public final void finalize() {
        this.query.release();
    }
}
