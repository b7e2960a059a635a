package app.data;

import app.database.RoomDatabase;
import app.database.d_2;

import h3.SupportSQLiteStatement;

public final class HymnFavInsertAdapter extends d_2 {
    public HymnFavInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `hymn_fav` (`hymnID`,`hymn_subtitle`,`hymn_type`,`hymn_number`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        HymnFav hymnFav = (HymnFav) entity;
        String value = hymnFav.hymnId;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.p0(value, 1);
        }

        value = hymnFav.hymnSubtitle;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.p0(value, 2);
        }

        value = hymnFav.hymnType;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.p0(value, 3);
        }

        value = hymnFav.hymnNumber;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.p0(value, 4);
        }
    }
}
