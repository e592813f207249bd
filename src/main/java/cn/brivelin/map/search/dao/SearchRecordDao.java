/*
 * Declares Room queries on the map_search_record table, keyed by city code, alongside the BaseDao
 * insert, delete and update methods; it follows the same pattern as the commuter search DAO,
 * applied to house search records.
 */
package cn.brivelin.map.search.dao;

import androidx.room.Dao;
import androidx.room.Query;

import cn.brivelin.map.search.entity.SearchHouseRecordBean;

import com.brivelin.base.db.BaseDao;

import java.util.List;

/**
 * 搜索房源记录提供操作
 */
@Dao
public abstract class SearchRecordDao implements BaseDao<SearchHouseRecordBean> {

    /**
     * Returns the newest 10 records for the city by descending autoId; each row also carries num,
     * id, sourceType and degreeType.
     */
    @Query("select autoId, cityCode, name, longitude, latitude, num, id, sourceType, degreeType from map_search_record where cityCode = :cityCode order by autoId desc limit 10 ")
    public abstract List<SearchHouseRecordBean> query(String cityCode);

    /**
     * 删除当前城市所有的搜索房源记录
     * @param cityCode 城市编码
     */
    @Query("delete from map_search_record where cityCode = :cityCode")
    public abstract void delete(String cityCode);

    /**
     * 删除当前城市中指定名称的搜索房源记录
     * @param cityCode 城市编码
     * @param keyword 名称
     */
    @Query("delete from map_search_record where cityCode = :cityCode and name = :keyword")
    public abstract void delete(String cityCode,String keyword);
}
