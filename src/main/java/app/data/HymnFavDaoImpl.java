/*
 * Room-backed implementation of HymnFavDao. Writes go through the two statement adapters built in
 * the constructor, each inside its own transaction. getAll hands Room's invalidation tracker a
 * HymnFavQueryCallable that reruns SELECT * FROM hymn_fav after the table changes while the
 * LiveData is observed.
 */
package app.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomTrackingLiveData;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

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
        // This fails fast when called from inside a suspending transaction. After that, the write
        // opens its own transaction. If executeInsert throws, setTransactionSuccessful is skipped,
        // so endTransaction in finally rolls the insert back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.insertAdapter.executeInsert(hymnFav);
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
            // Same transaction pattern as insert; only the row matched by the delete adapter's
            // WHERE clause is affected.
            this.deleteAdapter.execute(hymnFav);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final RoomTrackingLiveData getAll() {
        RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire("SELECT * FROM hymn_fav", 0);
        InvalidationTracker tracker = this.db.getInvalidationTracker();
        String[] tables = new String[]{"hymn_fav"};
        // The acquired query is not released here because the callable holds it for every rerun.
        // The false argument asks Room to run the computation outside a transaction.
        HymnFavQueryCallable callable = new HymnFavQueryCallable(this, queryStatement);
        // Every observed table must be known to the invalidation tracker
        return (RoomTrackingLiveData) tracker.createLiveData(tables, false, callable);
    }
}
