/*
 * Implements the search-record DAO on a Room database for the `map_search_record` table. The
 * constructor builds the insert, delete and update adapters and two shared delete statements once,
 * all bound to the same database. Each write method runs its adapter or statement between
 * beginTransaction and endTransaction, so anything that throws before setTransactionSuccessful
 * rolls the whole call back. The shared statements are acquired before the transaction and
 * released in `finally` after it ends. `query` reads at most ten rows for one city, newest autoId
 * first, straight into new beans.
 */
package cn.brivelin.map.search.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.brivelin.map.search.entity.SearchHouseRecordBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchRecordDao_Impl extends SearchRecordDao {
  /**
   * Database that every adapter and statement below is built against, and on which each method
   * opens its transaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter. Because it writes with INSERT OR REPLACE, a bean whose autoId already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchHouseRecordBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchHouseRecordBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchHouseRecordBean;

  /**
   * Reusable statement that deletes by city code and name. Callers must acquire it before use and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that deletes every row for one city code.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public SearchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHouseRecordBean = new EntityInsertionAdapter<SearchHouseRecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an autoId of 0 into NULL, so SQLite assigns the next autoincrement
        // key. A new bean with autoId 0 gets a fresh row, while a bean with autoId 5 replaces row
        // 5.
        return "INSERT OR REPLACE INTO `map_search_record`(`autoId`,`cityCode`,`longitude`,`latitude`,`name`,`num`,`id`,`sourceType`,`degreeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHouseRecordBean value) {
        // Placeholder positions follow the column list in the query above. Each nullable String is
        // checked, so null is stored as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getAutoId());
        if (value.getCityCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityCode());
        }
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getLatitude());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getNum());
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        stmt.bindLong(8, value.getSourceType());
        if (value.getDegreeType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDegreeType());
        }
      }
    };
    this.__deletionAdapterOfSearchHouseRecordBean = new EntityDeletionOrUpdateAdapter<SearchHouseRecordBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on autoId alone, and the bean's other fields are ignored. A bean still holding
        // autoId 0 matches nothing, because autoincrement keys start at 1.
        return "DELETE FROM `map_search_record` WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHouseRecordBean value) {
        stmt.bindLong(1, value.getAutoId());
      }
    };
    this.__updateAdapterOfSearchHouseRecordBean = new EntityDeletionOrUpdateAdapter<SearchHouseRecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values hit a uniqueness conflict, the conflicting row
        // is removed instead of the update failing. Here the primary key is the only such
        // constraint.
        return "UPDATE OR REPLACE `map_search_record` SET `autoId` = ?,`cityCode` = ?,`longitude` = ?,`latitude` = ?,`name` = ?,`num` = ?,`id` = ?,`sourceType` = ?,`degreeType` = ? WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHouseRecordBean value) {
        stmt.bindLong(1, value.getAutoId());
        if (value.getCityCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityCode());
        }
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getLatitude());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getNum());
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        stmt.bindLong(8, value.getSourceType());
        if (value.getDegreeType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDegreeType());
        }
        // The tenth placeholder is the WHERE key and gets the same autoId as the first, so an
        // update never moves a row to another key.
        stmt.bindLong(10, value.getAutoId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL `=` is never true against NULL, so a null cityCode or name deletes no rows.
        String _query = "delete from map_search_record where cityCode = ? and name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from map_search_record where cityCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchHouseRecordBean std) {
    // The finally block rolls back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHouseRecordBean.insert(std);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SearchHouseRecordBean... srs) {
    __db.beginTransaction();
    try {
      // The whole array is written in one transaction, so a failure on any element undoes the
      // earlier ones. An empty array writes nothing.
      __insertionAdapterOfSearchHouseRecordBean.insert(srs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SearchHouseRecordBean> list) {
    __db.beginTransaction();
    try {
      // The list shares one transaction, with the same all-or-nothing rule as the array form.
      __insertionAdapterOfSearchHouseRecordBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHouseRecordBean std) {
    __db.beginTransaction();
    try {
      // handle binds the bean's autoId and runs the delete. A bean with no matching row changes
      // nothing.
      __deletionAdapterOfSearchHouseRecordBean.handle(std);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchHouseRecordBean std) {
    __db.beginTransaction();
    try {
      // The row is located by the bean's current autoId, and every column is overwritten from the
      // bean.
      __updateAdapterOfSearchHouseRecordBean.handle(std);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String cityCode, final String name) {
    // The statement is acquired outside the try. Releasing it after endTransaction in finally
    // returns it to the shared pool even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      if (cityCode == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, cityCode);
      }
      if (name == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, name);
      }
      // The affected-row count is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final String cityCode) {
    // Same acquire, transaction and release order as the two-argument delete. A null cityCode
    // matches no rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      if (cityCode == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, cityCode);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public List<SearchHouseRecordBean> query(final String cityCode) {
    // Rows come back in descending autoId order and are capped at ten. With twelve rows for a city
    // carrying autoIds 1 to 12, the result holds 12 down to 3. A null cityCode returns an empty
    // list, since `= NULL` never matches.
    final String _sql = "select autoId, cityCode, name, longitude, latitude, num, id, sourceType, degreeType from map_search_record where cityCode = ? order by autoId desc limit 10 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (cityCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cityCode);
    }
    // The read runs without an explicit transaction. The cursor must be closed in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The SELECT lists columns in a different order from the insert, so indices are looked up by
      // name. A missing column throws here, before any row is read.
      final int _cursorIndexOfAutoId = _cursor.getColumnIndexOrThrow("autoId");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSourceType = _cursor.getColumnIndexOrThrow("sourceType");
      final int _cursorIndexOfDegreeType = _cursor.getColumnIndexOrThrow("degreeType");
      // No matching rows yields an empty list, never null.
      final List<SearchHouseRecordBean> _result = new ArrayList<SearchHouseRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHouseRecordBean _item;
        _item = new SearchHouseRecordBean();
        // getString returns null for NULL text columns, so nullable fields round-trip as null.
        _item.setAutoId(_cursor.getInt(_cursorIndexOfAutoId));
        _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setSourceType(_cursor.getInt(_cursorIndexOfSourceType));
        _item.setDegreeType(_cursor.getString(_cursorIndexOfDegreeType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, closing the cursor and returning the pooled query
      // object.
      _cursor.close();
      _statement.release();
    }
  }
}
