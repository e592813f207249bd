/*
 * Declares a Room database at schema version 2 holding only the TrafficStationInfo table and
 * exposing its DAO.
 */
package cn.brivelin.map.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.brivelin.map.entity.TrafficStationInfo;

/**
 * 交通站点数据库
 */
@Database(entities = {TrafficStationInfo.class}, version = 2, exportSchema = false)
public abstract class TrafficStationDataBase extends RoomDatabase {

    public abstract TrafficStationDao trafficStationDao();
}
