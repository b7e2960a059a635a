package app.data;

import app.database.RoomDatabase;
import app.database.d_2;

import h3.SupportSQLiteStatement;

public final class HymnFavDeleteAdapter extends d_2 {
    public HymnFavDeleteAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        return "";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        String value = ((HymnFav) entity).hymnId;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.p0(value, 1);
        }
    }
}
