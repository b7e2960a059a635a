/*
 * Implements the main database, which holds the society, journal and hymn_fav tables in one file.
 * The journal and hymn_fav definitions repeat those in the separate journal and favourites
 * databases. Because these tables live in "mcrp_db", their rows are distinct from the rows in
 * those files. createOpenHelper creates all three tables on first open and checks each one on
 * later opens. The invalidation tracker watches all three, and only the society DAO is exposed,
 * created lazily once.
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
import app.data.JournalDao;
import app.data.SocietyDao;
import app.data.SocietyDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MCRPDB_Impl extends MCRPDB {
  /**
   * Cached society DAO; volatile so getMcrpDao's unlocked read sees a finished object.
   */
  public volatile SocietyDaoImpl _societyDaoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the hash pair after the delegate is compared with the
    // identity_hash stored in the file on every open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
          // Each society row is keyed by its text id. gpsAddress, latitude, longitude,
          // societyName, distanceToMe and durationToMe are NOT NULL, and the rest may be null.
          // Coordinates are stored as TEXT, while distanceToMe is the only REAL column.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `society` (`id` TEXT NOT NULL, `callContact` TEXT, `churchCode` TEXT, `dateEstablished` TEXT, `email` TEXT, `foundationStone` TEXT, `gpsAddress` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `region` TEXT, `societyName` TEXT NOT NULL, `town` TEXT, `distanceToMe` REAL NOT NULL, `durationToMe` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same definition as the journal table of the stand-alone journal database, so journalID
        // values here are assigned independently of that file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journal` (`journalID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journal_title` TEXT, `journal_target` TEXT, `journal_note` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hymn_fav` (`hymnID` TEXT NOT NULL, `hymn_subtitle` TEXT NOT NULL, `hymn_type` TEXT NOT NULL, `hymn_number` TEXT NOT NULL, PRIMARY KEY(`hymnID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // One master row under a constant id; this hash literal matches the first string passed to
        // RoomOpenHelper below and has to change with it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4f74633d94ac38370a701d2e9d40e60')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three entity tables but not room_master_table; during a destructive migration
        // Room follows this with createAllTables, which rewrites the master row.
        _db.execSQL("DROP TABLE IF EXISTS `society`");
        _db.execSQL("DROP TABLE IF EXISTS `journal`");
        _db.execSQL("DROP TABLE IF EXISTS `hymn_fav`");
        if (MCRPDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MCRPDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (MCRPDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MCRPDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker and the callbacks, which rely on it already being set.
        MCRPDB_Impl.this.mDatabase = _db;
        MCRPDB_Impl.this.internalInitInvalidationTracker(_db);
        if (MCRPDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MCRPDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MCRPDB_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        //NO-OP
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before any migration; none of the three tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Capacity 14 matches the fourteen society columns listed below; id is the only
        // primary-key column (position 1).
        final HashMap<String, TableInfo.Column> _columnsSociety = new HashMap<String, TableInfo.Column>(14);
        _columnsSociety.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSociety.put("callContact", new TableInfo.Column("callContact", "TEXT", false, 0, null, 1));
        _columnsSociety.put("churchCode", new TableInfo.Column("churchCode", "TEXT", false, 0, null, 1));
        _columnsSociety.put("dateEstablished", new TableInfo.Column("dateEstablished", "TEXT", false, 0, null, 1));
        _columnsSociety.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsSociety.put("foundationStone", new TableInfo.Column("foundationStone", "TEXT", false, 0, null, 1));
        _columnsSociety.put("gpsAddress", new TableInfo.Column("gpsAddress", "TEXT", true, 0, null, 1));
        _columnsSociety.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
        _columnsSociety.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
        _columnsSociety.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsSociety.put("societyName", new TableInfo.Column("societyName", "TEXT", true, 0, null, 1));
        _columnsSociety.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, 1));
        // distanceToMe must be REAL and not null here, as in the CREATE statement; a TEXT column
        // would fail validation.
        _columnsSociety.put("distanceToMe", new TableInfo.Column("distanceToMe", "REAL", true, 0, null, 1));
        _columnsSociety.put("durationToMe", new TableInfo.Column("durationToMe", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSociety = new HashSet(0);
        final HashSet _indicesSociety = new HashSet(0);
        final TableInfo _infoSociety = new TableInfo("society", _columnsSociety, _foreignKeysSociety, _indicesSociety);
        final TableInfo _existingSociety = TableInfo.read(_db, "society");
        // The checks stop at the first mismatch. If society differs, journal and hymn_fav are not
        // read, and the message names only society.
        if (! _infoSociety.equals(_existingSociety)) {
          return new RoomOpenHelper.ValidationResult(false, "society(com.selretix.mcrp.data.local.Society).\n"
                  + " Expected:\n" + _infoSociety + "\n"
                  + " Found:\n" + _existingSociety);
        }
        // Reached only when society matched; rebuilds the expected journal description, with the
        // key column journalID not-null and the others nullable.
        final HashMap<String, TableInfo.Column> _columnsJournal = new HashMap<String, TableInfo.Column>(4);
        _columnsJournal.put("journalID", new TableInfo.Column("journalID", "INTEGER", true, 1, null, 1));
        _columnsJournal.put("journal_title", new TableInfo.Column("journal_title", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_target", new TableInfo.Column("journal_target", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_note", new TableInfo.Column("journal_note", "TEXT", false, 0, null, 1));
          final HashSet _foreignKeysJournal = new HashSet(0);
          final HashSet _indicesJournal = new HashSet(0);
        final TableInfo _infoJournal = new TableInfo("journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        final TableInfo _existingJournal = TableInfo.read(_db, "journal");
        if (! _infoJournal.equals(_existingJournal)) {
          return new RoomOpenHelper.ValidationResult(false, "journal(com.selretix.mcrp.data.local.Journal).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        // Reached only when society and journal both matched; every hymn_fav column is not-null,
        // and hymnID is key position 1.
        final HashMap<String, TableInfo.Column> _columnsHymnFav = new HashMap<String, TableInfo.Column>(4);
        _columnsHymnFav.put("hymnID", new TableInfo.Column("hymnID", "TEXT", true, 1, null, 1));
        _columnsHymnFav.put("hymn_subtitle", new TableInfo.Column("hymn_subtitle", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_type", new TableInfo.Column("hymn_type", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_number", new TableInfo.Column("hymn_number", "TEXT", true, 0, null, 1));
          final HashSet _foreignKeysHymnFav = new HashSet(0);
          final HashSet _indicesHymnFav = new HashSet(0);
        final TableInfo _infoHymnFav = new TableInfo("hymn_fav", _columnsHymnFav, _foreignKeysHymnFav, _indicesHymnFav);
        final TableInfo _existingHymnFav = TableInfo.read(_db, "hymn_fav");
        if (! _infoHymnFav.equals(_existingHymnFav)) {
          return new RoomOpenHelper.ValidationResult(false, "hymn_fav(com.selretix.mcrp.data.local.HymnFav).\n"
                  + " Expected:\n" + _infoHymnFav + "\n"
                  + " Found:\n" + _existingHymnFav);
        }
        // All three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4f74633d94ac38370a701d2e9d40e60", "1df821e8dcb9f047688a47c2a31e4460");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these three tables notify observers; a table left out of this list would
    // not trigger refreshes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "society","journal","hymn_fav");
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    return new ArrayList();
  }

  @Override
  public final void clearAllTables() {
    // Three separate DELETE statements run in the order society, journal, hymn_fav; every table
    // and its schema remain in place.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `society`");
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `journal`");
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `hymn_fav`");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // None of the three DAOs requires type converters, so each maps to an empty list.
      _typeConvertersMap.put(SocietyDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HymnFavDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(JournalDao.class, Collections.<Class<?>>emptyList());
     return _typeConvertersMap;
  }

  @Override
  public final SocietyDao getMcrpDao() {
    // Unlocked fast path once the DAO exists.
    if (_societyDaoImpl != null) {
        return _societyDaoImpl;
    }
    // Re-checks under the database's lock, so concurrent first calls share one SocietyDaoImpl.
    synchronized (this) {
        if (_societyDaoImpl == null) {
            _societyDaoImpl = new SocietyDaoImpl(this);
        }
        return _societyDaoImpl;
    }
  }
}
