package app.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomTrackingLiveData;

import app.database.InvalidationLiveDataContainer;
import app.database.RoomDatabase;
import app.database.RoomSQLiteQuery;

import java.util.Locale;
import java.util.Map;

public final class HymnFavDaoImpl implements HymnFavDao {
    public final RoomDatabase db;
    public final HymnFavInsertAdapter insertAdapter;
    public final HymnFavDeleteAdapter deleteAdapter;

    public HymnFavDaoImpl(RoomDatabase database) {
        super();
        this.db = database;
        this.insertAdapter = new HymnFavInsertAdapter(this.db);
        this.deleteAdapter = new HymnFavDeleteAdapter(this.db);
    }

    @Override
    public final void insert(HymnFav hymnFav) {
        RoomDatabase database = this.db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.insertAdapter.insert(hymnFav);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(HymnFav hymnFav) {
        RoomDatabase database = this.db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.deleteAdapter.handle(hymnFav);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final RoomTrackingLiveData getAll() {
        RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire("", 0);
        InvalidationTracker tracker = this.db.e;
        String[] tables = new String[]{""};
        HymnFavQueryCallable callable = new HymnFavQueryCallable(this, queryStatement);
        // Every observed table must be known to the invalidation tracker
        String[] resolvedTables = tracker.d(tables);
        for (String table : resolvedTables) {
            Map tableIdLookup = tracker.d;
            Locale locale = Locale.US;
            String lowerName = table.toLowerCase(locale);
            if (!tableIdLookup.containsKey(lowerName)) {
                String message = "There is no table with name ".concat(table);
                throw new IllegalArgumentException(message.toString());
            }
        }
        InvalidationLiveDataContainer container = tracker.j;
        return new RoomTrackingLiveData<>((RoomDatabase) container.z, container, callable, resolvedTables);
    }
}
