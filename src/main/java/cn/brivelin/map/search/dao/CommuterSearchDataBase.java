/*
 * Room database holding the single entity CommuterSearchBean at schema version 2, with its DAO
 * reached through commuterSearchDao.
 */
package cn.brivelin.map.search.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.brivelin.map.search.entity.CommuterSearchBean;

/**
 * SQLite 数据库存储
 */
@Database(entities = {CommuterSearchBean.class},version = 2,exportSchema = false)
public abstract class CommuterSearchDataBase extends RoomDatabase {
    public abstract CommuterSearchDao commuterSearchDao();
}
