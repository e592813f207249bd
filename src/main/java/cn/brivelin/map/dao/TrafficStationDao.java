/*
 * Room queries over map_traffic_station_info, matched by city code, line type and line code;
 * inserts come from BaseDao.
 */
package cn.brivelin.map.dao;

import androidx.room.Dao;
import androidx.room.Query;

import cn.brivelin.map.entity.TrafficStationInfo;

import com.brivelin.base.db.BaseDao;

import java.util.List;

/**
 * The stations of the lines kept for each city.
 */
@Dao
public abstract class TrafficStationDao implements BaseDao<TrafficStationInfo> {

    /**
     * Removes one line's stations so that a fresh list can be inserted without doubling the old
     * rows.
     */
    @Query("delete from map_traffic_station_info where cityCode = :cityCode and lineType = :lineType and lineCode = :lineCode ")
    public abstract void delete(String cityCode, String lineType, String lineCode);

    @Query("delete from map_traffic_station_info where cityCode = :cityCode")
    public abstract void delete(String cityCode);

    /**
     * The arguments go city, line code, line type, an order that differs from delete's; lineType
     * is filtered on but not selected, so it stays unset in the rows returned.
     */
    @Query("select autoId, id, cityCode, longitude, latitude, stationName, lineCode, lineName from map_traffic_station_info where cityCode = :cityCode and lineCode = :lineCode and lineType = :lineType")
    public abstract List<TrafficStationInfo> query(String cityCode, String lineCode, String lineType);
}
