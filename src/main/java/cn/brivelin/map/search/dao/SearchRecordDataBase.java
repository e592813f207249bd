/*
 * Declares the Room database at schema version 2, holding the single search-record entity and
 * exposing its DAO.
 */
package cn.brivelin.map.search.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.brivelin.map.search.entity.SearchHouseRecordBean;

@Database(entities = SearchHouseRecordBean.class, version = 2, exportSchema = false)
public abstract class SearchRecordDataBase extends RoomDatabase {
    public abstract SearchRecordDao searchRecordDao();
}
