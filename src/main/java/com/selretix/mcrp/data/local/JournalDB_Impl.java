/*
 * Implements the journal database through Room's hooks. createOpenHelper supplies the version-1
 * schema and identity hashes, creates the journal table on first open and validates it on later
 * opens. createInvalidationTracker watches only the journal table. getJournalDao lazily creates
 * one DAO shared by all callers, and clearAllTables deletes rows while keeping the table.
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

import app.data.JournalDao;
import app.data.JournalDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JournalDB_Impl extends JournalDB {
  /**
   * Cached DAO; volatile so the unlocked read in getJournalDao sees a fully built object.
   */
  public volatile JournalDaoImpl _journalDaoImpl;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because the journal schema has no FTS shadow tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "journal");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the two strings after the delegate are the identity hashes checked against
    // room_master_table on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
          // When a row is inserted without an id, SQLite assigns journalID. AUTOINCREMENT never
          // reuses an id: after rows 1, 2 and 3, deleting 3 and inserting gives 4. Title, target
          // and note may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `journal` (`journalID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journal_title` TEXT, `journal_target` TEXT, `journal_note` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a constant id keeps exactly one master row; the hash must stay
        // equal to the first string handed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e0330db9e3601b1b54fc7bf60fb968e')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `journal`");

        if (JournalDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = JournalDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (JournalDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = JournalDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Stored before internalInitInvalidationTracker and before the callbacks, which therefore run against a populated
        // mDatabase.
        JournalDB_Impl.this.mDatabase = _db;
        JournalDB_Impl.this.internalInitInvalidationTracker(_db);
        if (JournalDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = JournalDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) JournalDB_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        //NO-OP
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before migrating; the journal schema has none of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // journalID is not-null and first in the primary key (1); the three text columns are
        // nullable and outside the key (0), matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsJournal = new HashMap<String, TableInfo.Column>(4);
        _columnsJournal.put("journalID", new TableInfo.Column("journalID", "INTEGER", true, 1, null, 1));
        _columnsJournal.put("journal_title", new TableInfo.Column("journal_title", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_target", new TableInfo.Column("journal_target", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_note", new TableInfo.Column("journal_note", "TEXT", false, 0, null, 1));
          final HashSet _foreignKeysJournal = new HashSet(0);
          final HashSet _indicesJournal = new HashSet(0);
        final TableInfo _infoJournal = new TableInfo("journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        // Reads the table as it exists in the file, so a column of another type, nullability or
        // key position fails the comparison.
        final TableInfo _existingJournal = TableInfo.read(_db, "journal");
        if (! _infoJournal.equals(_existingJournal)) {
          // A false result aborts the open, and the message lists the expected and found
          // descriptions.
          return new RoomOpenHelper.ValidationResult(false, "journal(com.selretix.mcrp.data.local.Journal).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e0330db9e3601b1b54fc7bf60fb968e", "a0ce7a28be4964daecf185dfe301d0c8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations exist, so leaving version 1 falls back to the destructive migration
    // set in JournalDB.
    return new ArrayList();
  }

  @Override
  public final void clearAllTables() {
    // DELETE keeps the table, and with AUTOINCREMENT SQLite also keeps the highest id used, so ids
    // after a clear continue above the old maximum.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `journal`");
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // The journal DAO requires no type converters.
      _typeConvertersMap.put(JournalDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final JournalDao getJournalDao() {
    // Returns the cached DAO without locking once it has been created.
    if (_journalDaoImpl != null) {
        return _journalDaoImpl;
    }
    // Second check under the database's own lock keeps two racing threads from creating two DAOs.
    synchronized (this) {
        if (_journalDaoImpl == null) {
            _journalDaoImpl = new JournalDaoImpl(this);
        }
        return _journalDaoImpl;
    }
  }
}
