/*
 * Implements CommuterSearchDataBase for Room. createOpenHelper supplies callbacks that create,
 * drop and validate the commuter_search_record table at version 2, and that record an identity
 * hash Room compares when the database is opened. The invalidation tracker watches the same table.
 * clearAllTables empties it off the main thread, and commuterSearchDao hands out one lazily built
 * DAO.
 */
package cn.brivelin.map.search.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class CommuterSearchDataBase_Impl extends CommuterSearchDataBase {
    /**
     * volatile so the double-checked lazy init in commuterSearchDao publishes a fully built DAO to
     * other threads.
     */
    private volatile CommuterSearchDao _commuterSearchDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version and must match the @Database version; the first string
        // passed after the delegate equals the hash written into room_master_table in
        // createAllTables.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and nullability here must agree with validateMigration below:
                // autoId is the autoincrement key, longitude and latitude are NOT NULL, and the
                // other columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `commuter_search_record` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityCode` TEXT, `city` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `name` TEXT, `uid` TEXT, `province` TEXT, `district` TEXT, `combinAddr` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash; Room reads it on open and reports a schema
                // mismatch when it differs from the hash it expects.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d9225e50454941362d30f97bc0c1e5de\")");
            }

            // Drops the only table this database defines.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `commuter_search_record`");
            }

            // Forwards creation to each registered RoomDatabase.Callback in order; mCallbacks is
            // null when none were added.
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is set and invalidation tracking is initialised before the registered
            // callbacks run, so those callbacks see a ready database.
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // After a migration, builds the expected shape of commuter_search_record and compares
            // it with the table read from the database; any difference in columns, types, NOT NULL
            // or primary key throws IllegalStateException listing both shapes.
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCommuterSearchRecord = new HashMap<String, TableInfo.Column>(10);
                // Arguments are name, type, NOT NULL and primary-key position; 1 marks autoId as
                // the first key column, and 0 means a column is not part of the key.
                _columnsCommuterSearchRecord.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
                _columnsCommuterSearchRecord.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0));
                _columnsCommuterSearchRecord.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsCommuterSearchRecord.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
                _columnsCommuterSearchRecord.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
                _columnsCommuterSearchRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCommuterSearchRecord.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
                _columnsCommuterSearchRecord.put("province", new TableInfo.Column("province", "TEXT", false, 0));
                _columnsCommuterSearchRecord.put("district", new TableInfo.Column("district", "TEXT", false, 0));
                _columnsCommuterSearchRecord.put("combinAddr", new TableInfo.Column("combinAddr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommuterSearchRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommuterSearchRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommuterSearchRecord = new TableInfo("commuter_search_record", _columnsCommuterSearchRecord, _foreignKeysCommuterSearchRecord, _indicesCommuterSearchRecord);
                final TableInfo _existingCommuterSearchRecord = TableInfo.read(_db, "commuter_search_record");
                if (! _infoCommuterSearchRecord.equals(_existingCommuterSearchRecord)) {
                    throw new IllegalStateException("Migration didn't properly handle commuter_search_record(cn.brivelin.map.search.entity.CommuterSearchBean).\n"
                            + " Expected:\n" + _infoCommuterSearchRecord + "\n"
                            + " Found:\n" + _existingCommuterSearchRecord);
                }
            }
        }, "d9225e50454941362d30f97bc0c1e5de", "bac0bf40126a279e72d5fe1a1a3d6b53");
        // The database file name and the helper factory both come from the configuration; the
        // helper built here calls _openCallback on create, open and migration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Reports changes only for commuter_search_record.
        return new InvalidationTracker(this, "commuter_search_record");
    }

    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every row inside a transaction; the table itself stays.
            _db.execSQL("DELETE FROM `commuter_search_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the write-ahead log, then runs VACUUM to shrink the file; VACUUM is
            // skipped while an outer transaction is still open, since SQLite refuses it inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The fast path skips locking once the DAO exists; the second null check inside the lock stops
     * two threads from each building one.
     */
    public CommuterSearchDao commuterSearchDao() {
        if (_commuterSearchDao != null) {
            return _commuterSearchDao;
        } else {
            synchronized(this) {
                if(_commuterSearchDao == null) {
                    _commuterSearchDao = new CommuterSearchDao_Impl(this);
                }
                return _commuterSearchDao;
            }
        }
    }
}
