/*
 * Supplies StatementExecutor with the INSERT OR REPLACE statement and the bindings that
 * HymnFavDaoImpl.insert uses to write one HymnFav as a hymn_fav row.
 */
package app.data;

import androidx.room.RoomDatabase;
import app.database.StatementExecutor;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HymnFavInsertAdapter extends StatementExecutor {
    public HymnFavInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE turns a conflict on a unique or primary-key column into replacing the
        // existing row. Inserting a HymnFav whose key matches a stored one therefore overwrites
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `hymn_fav` (`hymnID`,`hymn_subtitle`,`hymn_type`,`hymn_number`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        HymnFav hymnFav = (HymnFav) entity;
        // Placeholder positions follow the column list: 1 hymnID, 2 hymn_subtitle, 3 hymn_type, 4
        // hymn_number. Reordering either side stores values in the wrong columns.
        String value = hymnFav.hymnId;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        value = hymnFav.hymnSubtitle;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        value = hymnFav.hymnType;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }

        value = hymnFav.hymnNumber;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }
    }
}
