package com.selretix.mcrp.data.local;

import androidx.room.InvalidationTracker;

import app.database.p_2;
import app.database.q_2;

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

/**
 * Holds society, journal and hymn_fav together; the journal and hymn_fav DDL and column checks
 * repeat those in JournalDB_Impl and HymnFavDB_Impl, so a change to either table has to be made in
 * every copy.
 */
public final class MCRPDB_Impl extends MCRPDB {
  public volatile SocietyDaoImpl _societyDaoImpl;

  @Override
  public final h3.c_2 e(d3.b_2 configuration) {
    final q_2 _openCallback = new q_2(configuration, new q_2.a_2(1) {
      @Override
      public final void a(i3.c_2 _db) {
          // latitude and longitude are TEXT NOT NULL, not REAL; distanceToMe is the only REAL
          // column and rejects null, so every insert must supply a number for it.
          _db.r("CREATE TABLE IF NOT EXISTS `society` (`id` TEXT NOT NULL, `callContact` TEXT, `churchCode` TEXT, `dateEstablished` TEXT, `email` TEXT, `foundationStone` TEXT, `gpsAddress` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `region` TEXT, `societyName` TEXT NOT NULL, `town` TEXT, `distanceToMe` REAL NOT NULL, `durationToMe` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.r("CREATE TABLE IF NOT EXISTS `journal` (`journalID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `journal_title` TEXT, `journal_target` TEXT, `journal_note` TEXT)");
        _db.r("CREATE TABLE IF NOT EXISTS `hymn_fav` (`hymnID` TEXT NOT NULL, `hymn_subtitle` TEXT NOT NULL, `hymn_type` TEXT NOT NULL, `hymn_number` TEXT NOT NULL, PRIMARY KEY(`hymnID`))");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // One master row under a constant id; this hash literal matches the first string passed to
        // q_2 below and has to change with it.
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4f74633d94ac38370a701d2e9d40e60')");
      }

      @Override
      public final void b(i3.c_2 _db) {
        // All three tables go, so every society, journal entry and favourite in this file is
        // deleted.
        _db.r("DROP TABLE IF EXISTS `society`");
        _db.r("DROP TABLE IF EXISTS `journal`");
        _db.r("DROP TABLE IF EXISTS `hymn_fav`");
        if (MCRPDB_Impl.this.g != null) {
          for (int _i = 0, _size = MCRPDB_Impl.this.g.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void c(i3.c_2 _db) {
        if (MCRPDB_Impl.this.g != null) {
          for (int _i = 0, _size = MCRPDB_Impl.this.g.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void d(i3.c_2 _db) {
        // Field a is assigned before k() and the callbacks, which rely on it already being set.
        MCRPDB_Impl.this.a = _db;
        MCRPDB_Impl.this.k(_db);
        if (MCRPDB_Impl.this.g != null) {
          // The loop bound is taken once; callbacks registered mid-loop are skipped, and a null
          // list skips all.
          for (int _i = 0, _size = MCRPDB_Impl.this.g.size(); _i < _size; _i++) {
            ((p_2.b_2) MCRPDB_Impl.this.g.get(_i)).a(_db);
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
        final HashMap<String, f3.c_2.a_2> _columnsSociety = new HashMap<String, f3.c_2.a_2>(14);
        _columnsSociety.put("id", new f3.c_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsSociety.put("callContact", new f3.c_2.a_2("callContact", "TEXT", false, 0, null, 1));
        _columnsSociety.put("churchCode", new f3.c_2.a_2("churchCode", "TEXT", false, 0, null, 1));
        _columnsSociety.put("dateEstablished", new f3.c_2.a_2("dateEstablished", "TEXT", false, 0, null, 1));
        _columnsSociety.put("email", new f3.c_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsSociety.put("foundationStone", new f3.c_2.a_2("foundationStone", "TEXT", false, 0, null, 1));
        _columnsSociety.put("gpsAddress", new f3.c_2.a_2("gpsAddress", "TEXT", true, 0, null, 1));
        _columnsSociety.put("latitude", new f3.c_2.a_2("latitude", "TEXT", true, 0, null, 1));
        _columnsSociety.put("longitude", new f3.c_2.a_2("longitude", "TEXT", true, 0, null, 1));
        _columnsSociety.put("region", new f3.c_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsSociety.put("societyName", new f3.c_2.a_2("societyName", "TEXT", true, 0, null, 1));
        _columnsSociety.put("town", new f3.c_2.a_2("town", "TEXT", false, 0, null, 1));
        _columnsSociety.put("distanceToMe", new f3.c_2.a_2("distanceToMe", "REAL", true, 0, null, 1));
        _columnsSociety.put("durationToMe", new f3.c_2.a_2("durationToMe", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSociety = new HashSet(0);
        final HashSet _indicesSociety = new HashSet(0);
        final f3.c_2 _infoSociety = new f3.c_2("society", _columnsSociety, _foreignKeysSociety, _indicesSociety);
        final f3.c_2 _existingSociety = f3.c_2.a(_db, "society");
        // Checks stop at the first mismatch: if society differs, journal and hymn_fav are never
        // compared and the message names only society.
        if (! _infoSociety.equals(_existingSociety)) {
          return new q_2.b_2(false, "society(com.selretix.mcrp.data.local.Society).\n"
                  + " Expected:\n" + _infoSociety + "\n"
                  + " Found:\n" + _existingSociety);
        }
        final HashMap<String, f3.c_2.a_2> _columnsJournal = new HashMap<String, f3.c_2.a_2>(4);
        _columnsJournal.put("journalID", new f3.c_2.a_2("journalID", "INTEGER", true, 1, null, 1));
        _columnsJournal.put("journal_title", new f3.c_2.a_2("journal_title", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_target", new f3.c_2.a_2("journal_target", "TEXT", false, 0, null, 1));
        _columnsJournal.put("journal_note", new f3.c_2.a_2("journal_note", "TEXT", false, 0, null, 1));
          final HashSet _foreignKeysJournal = new HashSet(0);
          final HashSet _indicesJournal = new HashSet(0);
        final f3.c_2 _infoJournal = new f3.c_2("journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        final f3.c_2 _existingJournal = f3.c_2.a(_db, "journal");
        // Reached only when society matched; a journal mismatch likewise returns before hymn_fav
        // is examined.
        if (! _infoJournal.equals(_existingJournal)) {
          return new q_2.b_2(false, "journal(com.selretix.mcrp.data.local.Journal).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        final HashMap<String, f3.c_2.a_2> _columnsHymnFav = new HashMap<String, f3.c_2.a_2>(4);
        _columnsHymnFav.put("hymnID", new f3.c_2.a_2("hymnID", "TEXT", true, 1, null, 1));
        _columnsHymnFav.put("hymn_subtitle", new f3.c_2.a_2("hymn_subtitle", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_type", new f3.c_2.a_2("hymn_type", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_number", new f3.c_2.a_2("hymn_number", "TEXT", true, 0, null, 1));
          final HashSet _foreignKeysHymnFav = new HashSet(0);
          final HashSet _indicesHymnFav = new HashSet(0);
        final f3.c_2 _infoHymnFav = new f3.c_2("hymn_fav", _columnsHymnFav, _foreignKeysHymnFav, _indicesHymnFav);
        final f3.c_2 _existingHymnFav = f3.c_2.a(_db, "hymn_fav");
        if (! _infoHymnFav.equals(_existingHymnFav)) {
          return new q_2.b_2(false, "hymn_fav(com.selretix.mcrp.data.local.HymnFav).\n"
                  + " Expected:\n" + _infoHymnFav + "\n"
                  + " Found:\n" + _existingHymnFav);
        }
        // Reached only when all three tables matched their expected descriptions.
        return new q_2.b_2(true, null);
      }
    }, "e4f74633d94ac38370a701d2e9d40e60", "1df821e8dcb9f047688a47c2a31e4460");
    final h3.c_2.b_2 _sqliteConfig = new h3.c_2.b_2(configuration.a, configuration.b, _openCallback, false, false);
    final h3.c_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists exactly the three tables created in a(); with no shadow or view tables, these are the
    // only names whose changes are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "society","journal","hymn_fav");
  }

  @Override
  public final List f(LinkedHashMap autoMigrationSpecsMap) {
    // autoMigrationSpecsMap is ignored; each call returns a new, empty list.
    return new ArrayList();
  }

  @Override
  public final Set<Class<Object>> h() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(SocietyDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HymnFavDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(JournalDao.class, Collections.<Class<?>>emptyList());
     return _typeConvertersMap;
  }

  @Override
  public final SocietyDao getMcrpDao() {
    // Fast path on the volatile field; the locked recheck ensures only one SocietyDaoImpl is ever
    // created for this database.
    if (_societyDaoImpl != null) {
        return _societyDaoImpl;
    }
    synchronized (this) {
        if (_societyDaoImpl == null) {
            _societyDaoImpl = new SocietyDaoImpl(this);
        }
        return _societyDaoImpl;
    }
  }
}
