/*
 * Provides the concrete TrafficStationDataBase: how Room opens, creates and validates the SQLite
 * file, which table it watches for changes, how data is wiped, and the one shared DAO it hands
 * out. createOpenHelper wraps a RoomOpenHelper delegate for version 2; its callbacks create or
 * drop the table, forward create and open events to registered callbacks, and check the on-disk
 * schema after a migration. The helper is built through the configuration's factory with the
 * configuration's context and name, so the file name and SQLite backend come from the caller's
 * builder.
 */
package cn.brivelin.map.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrafficStationDataBase_Impl extends TrafficStationDataBase {
    // volatile so the double-checked lazy creation in trafficStationDao publishes a fully built
    // DAO to other threads.
    private volatile TrafficStationDao _trafficStationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These column definitions must match the TableInfo expected in validateMigration
                // and the column lists in TrafficStationDao_Impl; the AUTOINCREMENT key is what
                // the insert's nullif(?, 0) relies on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `map_traffic_station_info` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `cityCode` TEXT, `lineType` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `stationName` TEXT, `lineCode` TEXT, `lineName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores, in row id 42, the same hash string that is passed below as
                // RoomOpenHelper's first hash argument, so later opens can compare the stored
                // schema identity with the expected one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1311e2cfe5155d9e638df2eca27fb844\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the data table is dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `map_traffic_station_info`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The null check lets the loop be skipped when no callbacks list exists.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before any
                // registered onOpen callback runs, so they all see the opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expected schema, giving each column's type, not-null flag and primary-key
                // position; autoId is the only key column, at position 1, and there are no foreign
                // keys or indices.
                final HashMap<String, TableInfo.Column> _columnsMapTrafficStationInfo = new HashMap<String, TableInfo.Column>(9);
                _columnsMapTrafficStationInfo.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
                _columnsMapTrafficStationInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0));
                _columnsMapTrafficStationInfo.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0));
                _columnsMapTrafficStationInfo.put("lineType", new TableInfo.Column("lineType", "TEXT", false, 0));
                _columnsMapTrafficStationInfo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
                _columnsMapTrafficStationInfo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
                _columnsMapTrafficStationInfo.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0));
                _columnsMapTrafficStationInfo.put("lineCode", new TableInfo.Column("lineCode", "TEXT", false, 0));
                _columnsMapTrafficStationInfo.put("lineName", new TableInfo.Column("lineName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMapTrafficStationInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMapTrafficStationInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMapTrafficStationInfo = new TableInfo("map_traffic_station_info", _columnsMapTrafficStationInfo, _foreignKeysMapTrafficStationInfo, _indicesMapTrafficStationInfo);
                // TableInfo.read inspects the real table in the opened file; any difference in
                // columns, keys or indices throws, which stops the open instead of letting it run
                // on a mismatched schema.
                final TableInfo _existingMapTrafficStationInfo = TableInfo.read(_db, "map_traffic_station_info");
                if (! _infoMapTrafficStationInfo.equals(_existingMapTrafficStationInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle map_traffic_station_info(cn.brivelin.map.entity.TrafficStationInfo).\n"
                            + " Expected:\n" + _infoMapTrafficStationInfo + "\n"
                            + " Found:\n" + _existingMapTrafficStationInfo);
                }
            }
        }, "1311e2cfe5155d9e638df2eca27fb844", "bf2a3e352f8b0ddb79408e150b4c4678");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only map_traffic_station_info is observed, so invalidation notices come from writes to
        // this table.
        return new InvalidationTracker(this, "map_traffic_station_info");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because it deletes every row and vacuums the file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE removes all rows but keeps the table and its schema.
            _db.execSQL("DELETE FROM `map_traffic_station_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs, and VACUUM runs only if no
            // outer transaction is still open, because SQLite rejects VACUUM inside a transaction;
            // both steps sit in finally, so they run even when the delete fails.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TrafficStationDao trafficStationDao() {
        // Double-checked locking: the unsynchronized read serves the common case, and the second
        // null check under the lock stops two threads from building two DAOs.
        if (_trafficStationDao != null) {
            return _trafficStationDao;
        } else {
            synchronized(this) {
                if(_trafficStationDao == null) {
                    _trafficStationDao = new TrafficStationDao_Impl(this);
                }
                return _trafficStationDao;
            }
        }
    }
}
