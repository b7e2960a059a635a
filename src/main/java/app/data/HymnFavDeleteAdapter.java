/*
 * Supplies StatementExecutor with the SQL and parameter binding that HymnFavDaoImpl.delete runs to
 * remove a hymn_fav row by its hymnID.
 */
package app.data;

import androidx.room.RoomDatabase;
import app.database.StatementExecutor;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HymnFavDeleteAdapter extends StatementExecutor {
    public HymnFavDeleteAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `hymn_fav` WHERE `hymnID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only hymnId is bound, so the subtitle, type and number of the passed HymnFav play no
        // part in which row is deleted.
        String value = ((HymnFav) entity).hymnId;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
    }
}
