package com.selretix.mcrp.data.local;

import androidx.room.InvalidationTracker;

import app.database.p_2;
import app.database.q_2;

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

/**
 * Declares only the journal table; its DDL in a() and its column description in g() describe the
 * same four columns.
 */
public final class JournalDB_Impl extends JournalDB {
  public volatile JournalDaoImpl _journalDaoImpl;

  @Override
  public final InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // journal is the only table observed; nothing else in this file is reported as changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "journal");
  }

  @Override
  public final h3.c_2 e(d3.b_2 configuration) {
    final q_2 _openCallback = new q_2(configuration, new q_2.a_2(1) {
      @Override
      public final void a(i3.c_2 _db) {
          // AUTOINCREMENT stops SQLite from reusing the id of a deleted entry; only journalID is
          // NOT NULL, so title, target and note may all be null.
          _db.r("CREATE TABLE IF NOT EXISTS `journal` (`journalID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journal_title` TEXT, `journal_target` TEXT, `journal_note` TEXT)");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a constant id keeps exactly one master row; the hash must stay
        // equal to the first string handed to q_2 below.
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e0330db9e3601b1b54fc7bf60fb968e')");
      }

      @Override
      public final void b(i3.c_2 _db) {
        // Every journal entry is lost when this runs.
        _db.r("DROP TABLE IF EXISTS `journal`");

        if (JournalDB_Impl.this.g != null) {
          for (int _i = 0, _size = JournalDB_Impl.this.g.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void c(i3.c_2 _db) {
        if (JournalDB_Impl.this.g != null) {
          for (int _i = 0, _size = JournalDB_Impl.this.g.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void d(i3.c_2 _db) {
        // Stored before k() and before the callbacks, which therefore run against a populated
        // field a.
        JournalDB_Impl.this.a = _db;
        JournalDB_Impl.this.k(_db);
        if (JournalDB_Impl.this.g != null) {
          // The bound is fixed when the loop starts; a null list means no callback runs at all.
          for (int _i = 0, _size = JournalDB_Impl.this.g.size(); _i < _size; _i++) {
            ((p_2.b_2) JournalDB_Impl.this.g.get(_i)).a(_db);
          }
        }
      }

      @Override
      public final void e() {
        //NO-OP
      }

      @Override
      public final void f(i3.c_2 db) {
        f3.b_2.a(db);
      }

      @Override
      public final q_2.b_2 g(
          i3.c_2 _db) {
        final HashMap<String, f3.c_2.a_2> _columnsJournal = new HashMap<String, f3.c_2.a_2>(4);
        _columnsJournal.put("journalID", new f3.c_2.a_2("journalID", "INTEGER", true, 1, null, 1));
        _columnsJournal.put("journal_title", new f3.c_2.a_2("journal_title", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_target", new f3.c_2.a_2("journal_target", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_note", new f3.c_2.a_2("journal_note", "TEXT", false, 0, null, 1));
          final HashSet _foreignKeysJournal = new HashSet(0);
          final HashSet _indicesJournal = new HashSet(0);
        final f3.c_2 _infoJournal = new f3.c_2("journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        final f3.c_2 _existingJournal = f3.c_2.a(_db, "journal");
        // Mismatch yields a false result naming journal, with the expected and found descriptions,
        // and no exception.
        if (! _infoJournal.equals(_existingJournal)) {
          return new q_2.b_2(false, "journal(com.selretix.mcrp.data.local.Journal).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        return new q_2.b_2(true, null);
      }
    }, "5e0330db9e3601b1b54fc7bf60fb968e", "a0ce7a28be4964daecf185dfe301d0c8");
    final h3.c_2.b_2 _sqliteConfig = new h3.c_2.b_2(configuration.a, configuration.b, _openCallback, false, false);
    final h3.c_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List f(LinkedHashMap autoMigrationSpecsMap) {
    return new ArrayList();
  }

  @Override
  public final Set<Class<Object>> h() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(JournalDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final JournalDao getJournalDao() {
    // Volatile read skips the lock once the DAO exists; the locked recheck guarantees a single
    // JournalDaoImpl per database.
    if (_journalDaoImpl != null) {
        return _journalDaoImpl;
    }
    synchronized (this) {
        if (_journalDaoImpl == null) {
            _journalDaoImpl = new JournalDaoImpl(this);
        }
        return _journalDaoImpl;
    }
  }
}
