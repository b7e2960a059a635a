/*
 * Implements the hymn favourites database through Room's hooks. createOpenHelper supplies the
 * version-1 schema and the identity hashes that Room checks whenever the file is opened. On first
 * use it creates hymn_fav, and on later opens it validates that table. createInvalidationTracker
 * names hymn_fav as the only table watched for changes. getHymnDao lazily creates a single DAO
 * bound to this database, and clearAllTables empties the table without dropping it.
 */
package com.selretix.mcrp.data.local;

import androidx.room.InvalidationTracker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.HymnFavDao;
import app.data.HymnFavDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HymnFavDB_Impl extends HymnFavDB {
  /**
   * Cached DAO; volatile so the unlocked read in getHymnDao sees a fully constructed object once
   * another thread has assigned it.
   */
  public volatile HymnFavDaoImpl _hymnFavDaoImpl;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema defines no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hymn_fav");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version, and the two hash strings after the
    // delegate are what the stored identity_hash is compared against on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
          // hymnID is the text primary key, so a second row with an existing hymnID conflicts with
          // the first; all four columns reject null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `hymn_fav` (`hymnID` TEXT NOT NULL, `hymn_subtitle` TEXT NOT NULL, `hymn_type` TEXT NOT NULL, `hymn_number` TEXT NOT NULL, PRIMARY KEY(`hymnID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite one row instead of adding rows; this hash
        // literal is the same one passed to RoomOpenHelper below, and the two are kept identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3f21bab753121fd3f2d3e952bdb0e96')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `hymn_fav`");
        if (HymnFavDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = HymnFavDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (HymnFavDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = HymnFavDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker and the callbacks run, so both already see _db.
        HymnFavDB_Impl.this.mDatabase = _db;
        HymnFavDB_Impl.this.internalInitInvalidationTracker(_db);
        if (HymnFavDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = HymnFavDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) HymnFavDB_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        //NO-OP
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration step runs; this schema itself declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Describes the expected table. In each Column the boolean is the not-null flag, matching
        // the NOT NULL clauses in createAllTables. The number after it is the column's position in
        // the primary key: 1 for hymnID and 0 for the others.
        final HashMap<String, TableInfo.Column> _columnsHymnFav = new HashMap<String, TableInfo.Column>(4);
        _columnsHymnFav.put("hymnID", new TableInfo.Column("hymnID", "TEXT", true, 1, null, 1));
        _columnsHymnFav.put("hymn_subtitle", new TableInfo.Column("hymn_subtitle", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_type", new TableInfo.Column("hymn_type", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_number", new TableInfo.Column("hymn_number", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysHymnFav = new HashSet(0);
        final HashSet _indicesHymnFav = new HashSet(0);
        final TableInfo _infoHymnFav = new TableInfo("hymn_fav", _columnsHymnFav, _foreignKeysHymnFav, _indicesHymnFav);
        // The live description is read from the opened file, so any difference in columns, types,
        // nullability, key, foreign keys or indices makes the equals check fail.
        final TableInfo _existingHymnFav = TableInfo.read(_db, "hymn_fav");
        if (! _infoHymnFav.equals(_existingHymnFav)) {
          // A false result aborts the open, and its message carries both the expected and the
          // found descriptions to show the mismatch.
          return new RoomOpenHelper.ValidationResult(false, "hymn_fav(com.selretix.mcrp.data.local.HymnFav).\n"
                  + " Expected:\n" + _infoHymnFav + "\n"
                  + " Found:\n" + _existingHymnFav);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e3f21bab753121fd3f2d3e952bdb0e96", "6a1b9ae99b2f5098da45aadc0ddbf1ff");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations are declared, so a version change relies on the destructive fallback
    // set in HymnFavDB.
    return new ArrayList();
  }

  @Override
  public final void clearAllTables() {
    // Removes every row but keeps the table and room_master_table, so the schema check still
    // passes on the next open.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `hymn_fav`");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // The DAO requires no type converters, hence the empty list.
      _typeConvertersMap.put(HymnFavDao.class, Collections.<Class<?>>emptyList());

    return _typeConvertersMap;
  }

  @Override
  public final HymnFavDao getHymnDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_hymnFavDaoImpl != null) {
        return _hymnFavDaoImpl;
    }
    // Locks on the database object and checks again, so two racing threads still end up sharing
    // one DAO.
    synchronized (this) {
        if (_hymnFavDaoImpl == null) {
            _hymnFavDaoImpl = new HymnFavDaoImpl(this);
        }
        return _hymnFavDaoImpl;
    }
  }
}
