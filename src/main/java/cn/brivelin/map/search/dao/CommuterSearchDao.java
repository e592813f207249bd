/*
 * Declares Room queries on the commuter_search_record table, keyed by city code, alongside the
 * insert, delete and update methods from BaseDao.
 */
package cn.brivelin.map.search.dao;

import androidx.room.Dao;
import androidx.room.Query;

import cn.brivelin.map.search.entity.CommuterSearchBean;

import com.brivelin.base.db.BaseDao;

import java.util.List;

/**
 * 通勤圈搜索记录提供操作
 */
@Dao
public abstract class CommuterSearchDao implements BaseDao<CommuterSearchBean> {

    /**
     * Returns at most 10 rows for the city with the highest autoId first, which is the most
     * recently inserted, because autoId autoincrements.
     */
    @Query("select autoId, cityCode, name, longitude, latitude, uid, province, district, combinAddr from commuter_search_record where cityCode = :cityCode order by autoId desc limit 10 ")
    public abstract List<CommuterSearchBean> query(String cityCode);

    /**
     * 删除当前城市所有的通勤圈搜索记录
     * @param cityCode 城市编码
     */
    @Query("delete from commuter_search_record where cityCode = :cityCode")
    public abstract void delete(String cityCode);

    /**
     * 删除当前城市中指定名称的通勤圈搜索记录
     * @param cityCode 城市编码
     * @param keyword 名称
     */
    @Query("delete from commuter_search_record where cityCode = :cityCode and name = :keyword")
    public abstract void delete(String cityCode,String keyword);



}
