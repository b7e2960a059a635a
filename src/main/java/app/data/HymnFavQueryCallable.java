package app.data;

import android.database.Cursor;

import app.database.RoomSQLiteQuery;

import f3.CursorUtil;
import f3.DBUtil;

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
        Cursor cursor = DBUtil.b(owner.db, this.query);
        ArrayList list;
        try {
            int hymnIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
            int hymnSubtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hymn_subtitle");
            int hymnTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
            int hymnNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hymn_number");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String itemHymnId = cursor.isNull(hymnIdIndex) ? null : cursor.getString(hymnIdIndex);
                String itemHymnSubtitle = cursor.isNull(hymnSubtitleIndex) ? null : cursor.getString(hymnSubtitleIndex);
                String itemHymnType = cursor.isNull(hymnTypeIndex) ? null : cursor.getString(hymnTypeIndex);
                String itemHymnNumber = cursor.isNull(hymnNumberIndex) ? null : cursor.getString(hymnNumberIndex);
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
