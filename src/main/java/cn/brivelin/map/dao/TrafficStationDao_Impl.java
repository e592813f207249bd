/*
 * Implements TrafficStationDao for the map_traffic_station_info table using Room's SupportSQLite
 * statements. The constructor prepares three entity adapters: insert, delete by autoId and update
 * by autoId. It also prepares two shared delete statements bound by city and line codes. Each
 * write method runs one of these inside its own transaction on __db, and commits only when
 * setTransactionSuccessful is reached. The query method builds a one-off RoomSQLiteQuery, copies
 * the cursor rows into new TrafficStationInfo objects, and releases both cursor and query in
 * finally. Column positions in each SQL string must stay in step with the bind indexes and cursor
 * lookups below.
 */
package cn.brivelin.map.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.brivelin.map.entity.TrafficStationInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrafficStationDao_Impl extends TrafficStationDao {
    // Database that runs every statement and transaction here; the adapters and shared statements
    // are all built against it.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement used by all three insert overloads.
    private final EntityInsertionAdapter __insertionAdapterOfTrafficStationInfo;

    // Deletes one row matched by the entity's autoId.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrafficStationInfo;

    // Rewrites every column of the row whose autoId matches the entity's.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTrafficStationInfo;

    // Compiled delete keyed by city, line type and line code; each call must pair acquire with
    // release.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDelete_1;

    public TrafficStationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrafficStationInfo = new EntityInsertionAdapter<TrafficStationInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an autoId of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT key; any other autoId is written as given, and OR REPLACE
                // overwrites an existing row with that key instead of failing. Example: autoId 0
                // adds a new row, while autoId 5 replaces row 5.
                return "INSERT OR REPLACE INTO `map_traffic_station_info`(`autoId`,`id`,`cityCode`,`lineType`,`longitude`,`latitude`,`stationName`,`lineCode`,`lineName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrafficStationInfo value) {
                // Bind indexes 1 to 9 follow the column list in createQuery; each nullable string
                // field goes through bindNull when it is null, not bindString.
                stmt.bindLong(1, value.getAutoId());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getCityCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCityCode());
                }
                if (value.getLineType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLineType());
                }
                // Longitude and latitude are primitive doubles, so they are bound without a null
                // check, matching their REAL NOT NULL columns.
                stmt.bindDouble(5, value.getLongitude());
                stmt.bindDouble(6, value.getLatitude());
                if (value.getStationName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStationName());
                }
                if (value.getLineCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLineCode());
                }
                if (value.getLineName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLineName());
                }
            }
        };
        this.__deletionAdapterOfTrafficStationInfo = new EntityDeletionOrUpdateAdapter<TrafficStationInfo>(__db) {
            @Override
            public String createQuery() {
                // Only the primary key is matched, so every other field of the passed entity is
                // ignored.
                return "DELETE FROM `map_traffic_station_info` WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrafficStationInfo value) {
                stmt.bindLong(1, value.getAutoId());
            }
        };
        this.__updateAdapterOfTrafficStationInfo = new EntityDeletionOrUpdateAdapter<TrafficStationInfo>(__db) {
            @Override
            public String createQuery() {
                // autoId appears both in SET and in WHERE; with OR REPLACE, a clash with another
                // row's unique key removes that row instead of failing the update.
                return "UPDATE OR REPLACE `map_traffic_station_info` SET `autoId` = ?,`id` = ?,`cityCode` = ?,`lineType` = ?,`longitude` = ?,`latitude` = ?,`stationName` = ?,`lineCode` = ?,`lineName` = ? WHERE `autoId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrafficStationInfo value) {
                // Indexes 1 to 9 use the same order as the insert adapter's bind.
                stmt.bindLong(1, value.getAutoId());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getCityCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCityCode());
                }
                if (value.getLineType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLineType());
                }
                stmt.bindDouble(5, value.getLongitude());
                stmt.bindDouble(6, value.getLatitude());
                if (value.getStationName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStationName());
                }
                if (value.getLineCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLineCode());
                }
                if (value.getLineName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLineName());
                }
                // The tenth parameter is the WHERE key; it is the same autoId bound at index 1, so
                // the row keeps its key.
                stmt.bindLong(10, value.getAutoId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders are in the order cityCode, lineType, lineCode; delete(String,
                // String, String) binds them in that order.
                String _query = "delete from map_traffic_station_info where cityCode = ? and lineType = ? and lineCode = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every station row for one city, whatever its line.
                String _query = "delete from map_traffic_station_info where cityCode = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(TrafficStationInfo entity) {
        // If the adapter throws, endTransaction in finally rolls back, because
        // setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrafficStationInfo.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(TrafficStationInfo... entities) {
        __db.beginTransaction();
        try {
            // All entities in the array share one transaction, so a failure partway leaves none of
            // them written.
            __insertionAdapterOfTrafficStationInfo.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<TrafficStationInfo> entityList) {
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction; an empty list writes nothing but still
            // opens and commits it.
            __insertionAdapterOfTrafficStationInfo.insert(entityList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TrafficStationInfo entity) {
        __db.beginTransaction();
        try {
            // handle binds the entity's autoId and runs the delete; an autoId with no stored row
            // deletes nothing.
            __deletionAdapterOfTrafficStationInfo.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TrafficStationInfo entity) {
        __db.beginTransaction();
        try {
            // Rows are matched by autoId; if no stored row has that key, nothing changes.
            __updateAdapterOfTrafficStationInfo.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String cityCode, String lineType, String lineCode) {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it is held for the whole write and returned even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null argument is bound as NULL; because `= NULL` is never true in SQL, any null
            // argument makes this delete remove no rows.
            if (cityCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, cityCode);
            }
            _argIndex = 2;
            if (lineType == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, lineType);
            }
            _argIndex = 3;
            if (lineCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, lineCode);
            }
            // The affected-row count returned here is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void delete(String cityCode) {
        // Uses the same acquire, transaction and release pattern as the three-argument delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null cityCode is bound as NULL and matches no row.
            if (cityCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, cityCode);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete_1.release(_stmt);
        }
    }

    @Override
    public List<TrafficStationInfo> query(String cityCode, String lineCode, String lineType) {
        // Unlike the delete, the arguments bind in the order cityCode, lineCode, lineType to match
        // this WHERE clause; lineType is not selected, so it is never copied from the row into the
        // returned items.
        final String _sql = "select autoId, id, cityCode, longitude, latitude, stationName, lineCode, lineName from map_traffic_station_info where cityCode = ? and lineCode = ? and lineType = ?";
        // The argument count 3 matches the three placeholders; the query is released in finally
        // after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (cityCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityCode);
        }
        _argIndex = 2;
        if (lineCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lineCode);
        }
        _argIndex = 3;
        if (lineType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lineType);
        }
        // No transaction is opened for this read; a null argument makes the WHERE clause match
        // nothing, which yields an empty list.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once, before the row loop; getColumnIndexOrThrow throws
            // if a selected column name is missing from the cursor.
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfStationName = _cursor.getColumnIndexOrThrow("stationName");
            final int _cursorIndexOfLineCode = _cursor.getColumnIndexOrThrow("lineCode");
            final int _cursorIndexOfLineName = _cursor.getColumnIndexOrThrow("lineName");
            // The list is presized to the row count; zero rows give an empty list, never null.
            final List<TrafficStationInfo> _result = new ArrayList<TrafficStationInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrafficStationInfo _item;
                _item = new TrafficStationInfo();
                final int _tmpAutoId;
                // autoId is read with getInt, matching the int local passed to setAutoId.
                _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
                _item.setAutoId(_tmpAutoId);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCityCode;
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                _item.setCityCode(_tmpCityCode);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpStationName;
                _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
                _item.setStationName(_tmpStationName);
                final String _tmpLineCode;
                _tmpLineCode = _cursor.getString(_cursorIndexOfLineCode);
                _item.setLineCode(_tmpLineCode);
                final String _tmpLineName;
                _tmpLineName = _cursor.getString(_cursorIndexOfLineName);
                _item.setLineName(_tmpLineName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the normal path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
