/*
 * Implements CommuterSearchDao against a RoomDatabase. The constructor builds one statement helper
 * per operation: an insertion adapter, deletion and update adapters keyed on autoId, and two
 * shared delete statements for the city-code queries. Each write method wraps its helper call in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure rolls the change
 * back. query binds the city code, runs a cursor and maps each row to a CommuterSearchBean by
 * column index.
 */
package cn.brivelin.map.search.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.brivelin.map.search.entity.CommuterSearchBean;

import java.util.ArrayList;
import java.util.List;

public final class CommuterSearchDao_Impl extends CommuterSearchDao {
    /**
     * The database every helper below is bound to; all transactions go through it.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole beans; because it uses INSERT OR REPLACE, a row whose autoId already exists is
     * replaced, not duplicated.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCommuterSearchBean;

    /**
     * Deletes beans by autoId alone; their other fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCommuterSearchBean;

    /**
     * Writes every column of a bean back to the row with the same autoId.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCommuterSearchBean;

    /**
     * Statement for delete(cityCode); it is acquired and released around each call so it can be
     * reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Statement for delete(cityCode, keyword), handled the same way.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;

    public CommuterSearchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommuterSearchBean = new EntityInsertionAdapter<CommuterSearchBean>(__db) {
            public String createQuery() {
                // nullif(?, 0) turns an autoId of 0 into NULL, so SQLite assigns the next
                // autoincrement value, while a non-zero autoId replaces the row with that id.
                // Example: a new bean with autoId 0, inserted after rows 1 to 5, gets id 6.
                return "INSERT OR REPLACE INTO `commuter_search_record`(`autoId`,`cityCode`,`city`,`longitude`,`latitude`,`name`,`uid`,`province`,`district`,`combinAddr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions follow the column list above: 1 autoId, 2 cityCode, 3 city, 4
            // longitude, 5 latitude, 6 name, 7 uid, 8 province, 9 district, 10 combinAddr. Null
            // strings are bound as SQL NULL, since bindString does not accept null.
            public void bind(SupportSQLiteStatement stmt, CommuterSearchBean value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getCityCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCityCode());
                }

                if (value.getCity() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCity());
                }

                // Coordinates are primitive doubles and are always bound; their columns are NOT
                // NULL.
                stmt.bindDouble(4, value.getLongitude());
                stmt.bindDouble(5, value.getLatitude());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }

                if (value.getUid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUid());
                }

                if (value.getProvince() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProvince());
                }

                if (value.getDistrict() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDistrict());
                }

                if (value.getCombinAddr() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCombinAddr());
                }
            }
        };
        this.__deletionAdapterOfCommuterSearchBean = new EntityDeletionOrUpdateAdapter<CommuterSearchBean>(__db) {
            public String createQuery() {
                // Deletes by primary key only; a bean whose autoId matches no row deletes nothing.
                return "DELETE FROM `commuter_search_record` WHERE `autoId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, CommuterSearchBean value) {
                stmt.bindLong(1, value.getAutoId());
            }
        };
        this.__updateAdapterOfCommuterSearchBean = new EntityDeletionOrUpdateAdapter<CommuterSearchBean>(__db) {
            public String createQuery() {
                // UPDATE OR REPLACE sets every column, including autoId, and matches on that same
                // autoId, so the row keeps its key; a conflict on the new values replaces the
                // conflicting row.
                return "UPDATE OR REPLACE `commuter_search_record` SET `autoId` = ?,`cityCode` = ?,`city` = ?,`longitude` = ?,`latitude` = ?,`name` = ?,`uid` = ?,`province` = ?,`district` = ?,`combinAddr` = ? WHERE `autoId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, CommuterSearchBean value) {
                stmt.bindLong(1, value.getAutoId());
                if (value.getCityCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCityCode());
                }

                if (value.getCity() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCity());
                }

                stmt.bindDouble(4, value.getLongitude());
                stmt.bindDouble(5, value.getLatitude());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }

                if (value.getUid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUid());
                }

                if (value.getProvince() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProvince());
                }

                if (value.getDistrict() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDistrict());
                }

                if (value.getCombinAddr() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCombinAddr());
                }

                // Parameter 11 fills the WHERE autoId and takes the same value as parameter 1.
                stmt.bindLong(11, value.getAutoId());
            }
        };
        // SQL matching CommuterSearchDao.delete(cityCode).
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                String _query = "delete from commuter_search_record where cityCode = ?";
                return _query;
            }
        };
        // SQL matching CommuterSearchDao.delete(cityCode, keyword).
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                String _query = "delete from commuter_search_record where cityCode = ? and name = ?";
                return _query;
            }
        };
    }

    /**
     * Single insert in its own transaction; if the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back.
     */
    public void insert(CommuterSearchBean item) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommuterSearchBean.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * All items are written in one transaction, so either every bean is stored or none are.
     */
    public void insert(CommuterSearchBean... item) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommuterSearchBean.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same all-or-nothing behavior as the varargs form, applied to a list.
     */
    public void insert(List<CommuterSearchBean> itemList) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCommuterSearchBean.insert(itemList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes the row whose autoId equals the item's autoId.
     */
    public void delete(CommuterSearchBean item) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfCommuterSearchBean.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the row with the item's autoId using all of the item's fields.
     */
    public void update(CommuterSearchBean item) {
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfCommuterSearchBean.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void delete(String cityCode) {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so the shared statement is returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        this.__db.beginTransaction();
        try {
            // A null city code binds NULL; in SQL, cityCode = NULL is never true, so nothing is
            // deleted.
            if (cityCode == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, cityCode);
            }

            // The count of deleted rows it returns is discarded.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(_stmt);
        }

    }

    /**
     * Deletes only rows in the given city whose name equals keyword exactly; a null keyword binds
     * NULL and matches no row.
     */
    public void delete(String cityCode, String keyword) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete_1.acquire();
        this.__db.beginTransaction();
        try {
            if (cityCode == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, cityCode);
            }

            if (keyword == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, keyword);
            }

            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete_1.release(_stmt);
        }

    }

    /**
     * Read path with no transaction; the query comes from RoomSQLiteQuery's pool and is released
     * in finally, after the cursor is closed.
     */
    public List<CommuterSearchBean> query(String cityCode) {
        final String _sql = "select autoId, cityCode, name, longitude, latitude, uid, province, district, combinAddr from commuter_search_record where cityCode = ? order by autoId desc limit 10 ";
        // The 1 is the number of bind arguments in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (cityCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, cityCode);
        }

        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if
            // a column is missing from the select list.
            final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
            final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
            final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
            final int _cursorIndexOfCombinAddr = _cursor.getColumnIndexOrThrow("combinAddr");
            // Presized with the cursor's row count, which the LIMIT caps at 10.
            final List<CommuterSearchBean> _result = new ArrayList<CommuterSearchBean>(_cursor.getCount());
            // One bean per row, in the query's autoId-descending order; city is not in the select
            // list, so setCity is never called on these beans.
            while(_cursor.moveToNext()) {
                final CommuterSearchBean _item;
                _item = new CommuterSearchBean();
                final int _tmpAutoId;
                _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
                _item.setAutoId(_tmpAutoId);
                final String _tmpCityCode;
                // Text columns come back as null where the stored value is NULL.
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                _item.setCityCode(_tmpCityCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final double _tmpLongitude;
                // A NOT NULL REAL column, read as a primitive double.
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpProvince;
                _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                _item.setProvince(_tmpProvince);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                _item.setDistrict(_tmpDistrict);
                final String _tmpCombinAddr;
                _tmpCombinAddr = _cursor.getString(_cursorIndexOfCombinAddr);
                _item.setCombinAddr(_tmpCombinAddr);
                _result.add(_item);
            }
            // An empty list, not null, when the city has no rows.
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, on success or on
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

}
