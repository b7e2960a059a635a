package com.selretix.mcrp.data.local;

import androidx.room.InvalidationTracker;

import app.database.p_2;
import app.database.q_2;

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

/**
 * Declares one table, hymn_fav, with its schema written out twice: as DDL in a() and as expected
 * column info in g().
 */
public final class HymnFavDB_Impl extends HymnFavDB {
  public volatile HymnFavDaoImpl _hymnFavDaoImpl;

  @Override
  public final InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only hymn_fav is tracked; with empty shadow and view maps, no other name can raise an
    // invalidation here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hymn_fav");
  }

  @Override
  public final h3.c_2 e(d3.b_2 configuration) {
    final q_2 _openCallback = new q_2(configuration, new q_2.a_2(1) {
      @Override
      public final void a(i3.c_2 _db) {
          // IF NOT EXISTS makes this a no-op on a file that already holds the table, so existing
          // favourites survive a rerun.
          _db.r("CREATE TABLE IF NOT EXISTS `hymn_fav` (`hymnID` TEXT NOT NULL, `hymn_subtitle` TEXT NOT NULL, `hymn_type` TEXT NOT NULL, `hymn_number` TEXT NOT NULL, PRIMARY KEY(`hymnID`))");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite one row instead of adding rows; this hash
        // literal is the same one passed to q_2 below, and the two are kept identical.
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3f21bab753121fd3f2d3e952bdb0e96')");
      }

      @Override
      public final void b(i3.c_2 _db) {
        // Removes the table together with every stored favourite.
        _db.r("DROP TABLE IF EXISTS `hymn_fav`");
        if (HymnFavDB_Impl.this.g != null) {
          for (int _i = 0, _size = HymnFavDB_Impl.this.g.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void c(i3.c_2 _db) {
        if (HymnFavDB_Impl.this.g != null) {
          for (int _i = 0, _size = HymnFavDB_Impl.this.g.size(); _i < _size; _i++) {
            // callbacks have no hook for this step
          }
        }
      }

      @Override
      public final void d(i3.c_2 _db) {
        // Field a is set before k() and the callbacks run, so both already see _db.
        HymnFavDB_Impl.this.a = _db;
        HymnFavDB_Impl.this.k(_db);
        if (HymnFavDB_Impl.this.g != null) {
          // Size is read once, so a callback added during the loop is not called; a null list runs
          // none.
          for (int _i = 0, _size = HymnFavDB_Impl.this.g.size(); _i < _size; _i++) {
            ((p_2.b_2) HymnFavDB_Impl.this.g.get(_i)).a(_db);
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
        final HashMap<String, f3.c_2.a_2> _columnsHymnFav = new HashMap<String, f3.c_2.a_2>(4);
        _columnsHymnFav.put("hymnID", new f3.c_2.a_2("hymnID", "TEXT", true, 1, null, 1));
        _columnsHymnFav.put("hymn_subtitle", new f3.c_2.a_2("hymn_subtitle", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_type", new f3.c_2.a_2("hymn_type", "TEXT", true, 0, null, 1));
        _columnsHymnFav.put("hymn_number", new f3.c_2.a_2("hymn_number", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysHymnFav = new HashSet(0);
        final HashSet _indicesHymnFav = new HashSet(0);
        final f3.c_2 _infoHymnFav = new f3.c_2("hymn_fav", _columnsHymnFav, _foreignKeysHymnFav, _indicesHymnFav);
        final f3.c_2 _existingHymnFav = f3.c_2.a(_db, "hymn_fav");
        // A mismatch returns a false result carrying both descriptions instead of throwing; the
        // caller decides what to do with it.
        if (! _infoHymnFav.equals(_existingHymnFav)) {
          return new q_2.b_2(false, "hymn_fav(com.selretix.mcrp.data.local.HymnFav).\n"
                  + " Expected:\n" + _infoHymnFav + "\n"
                  + " Found:\n" + _existingHymnFav);
        }
        return new q_2.b_2(true, null);
      }
    }, "e3f21bab753121fd3f2d3e952bdb0e96", "6a1b9ae99b2f5098da45aadc0ddbf1ff");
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
      _typeConvertersMap.put(HymnFavDao.class, Collections.<Class<?>>emptyList());

    return _typeConvertersMap;
  }

  @Override
  public final HymnFavDao getHymnDao() {
    // Unlocked fast path on the volatile field; the repeat check under the lock stops two threads
    // from each creating a HymnFavDaoImpl.
    if (_hymnFavDaoImpl != null) {
        return _hymnFavDaoImpl;
    }
    synchronized (this) {
        if (_hymnFavDaoImpl == null) {
            _hymnFavDaoImpl = new HymnFavDaoImpl(this);
        }
        return _hymnFavDaoImpl;
    }
  }
}
