/*
 * Supplies the concrete Room database behind SearchRecordDataBase. Its open helper creates, drops
 * and checks the `map_search_record` table, and records an identity hash so Room can compare the
 * stored schema on open. It also registers the table with the invalidation tracker, clears the
 * table on request and hands out one lazily created DAO.
 */
package cn.brivelin.map.search.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class SearchRecordDataBase_Impl extends SearchRecordDataBase {
  /**
   * volatile lets the unsynchronized first read in searchRecordDao see an instance fully published
   * by another thread.
   */
  private volatile SearchRecordDao _searchRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 must equal the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column types, nullabilities and primary key must agree with the TableInfo built in
        // validateMigration, or validation throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_search_record` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityCode` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `name` TEXT, `num` INTEGER NOT NULL, `id` TEXT, `sourceType` INTEGER NOT NULL, `degreeType` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"398e46aa76064c29ad3de4d2eeca698e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped. room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `map_search_record`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so it is checked before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and callbacks run, so they can use the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMapStdRecord = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, type, not-null, and primary-key position. autoId is the only
        // key column, at position 1, and 0 marks the rest as non-key.
        _columnsMapStdRecord.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsMapStdRecord.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0));
        _columnsMapStdRecord.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsMapStdRecord.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsMapStdRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMapStdRecord.put("num", new TableInfo.Column("num", "INTEGER", true, 0));
        _columnsMapStdRecord.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsMapStdRecord.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0));
        _columnsMapStdRecord.put("degreeType", new TableInfo.Column("degreeType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapStdRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapStdRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapStdRecord = new TableInfo("map_search_record", _columnsMapStdRecord, _foreignKeysMapStdRecord, _indicesMapStdRecord);
        final TableInfo _existingMapStdRecord = TableInfo.read(_db, "map_search_record");
        // Any difference in columns, foreign keys or indices aborts the open with both
        // descriptions in the message.
        if (! _infoMapStdRecord.equals(_existingMapStdRecord)) {
          throw new IllegalStateException("Migration didn't properly handle map_search_record(cn.brivelin.map.search.entity.SearchHouseRecordBean).\n"
                  + " Expected:\n" + _infoMapStdRecord + "\n"
                  + " Found:\n" + _existingMapStdRecord);
        }
      }
    }, "398e46aa76064c29ad3de4d2eeca698e", "26ad11bb29087f22c7a585385cde8d22");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides which SupportSQLiteOpenHelper implementation opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only of changes to this table.
    return new InvalidationTracker(this, "map_search_record");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `map_search_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The log checkpoint and VACUUM run after endTransaction. VACUUM is skipped while any outer
      // transaction is still open, because it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchRecordDao searchRecordDao() {
    // Lock-free fast path. The second null check inside the lock ensures only one DAO instance is
    // ever created.
    if (_searchRecordDao != null) {
      return _searchRecordDao;
    } else {
      synchronized(this) {
        if(_searchRecordDao == null) {
          _searchRecordDao = new SearchRecordDao_Impl(this);
        }
        return _searchRecordDao;
      }
    }
  }
}
