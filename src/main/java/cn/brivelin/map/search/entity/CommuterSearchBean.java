/*
 * Room entity of the commuter_search_record table. Each row is one commute place with its name,
 * coordinates, uid, province, city, district and combinAddr, plus the city code the record belongs
 * to. Room generates autoId on insert, and no other field is unique, so nothing in the entity
 * stops the same place from being stored twice.
 */
package cn.brivelin.map.search.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A commute place the user picked, kept as the city's commute search history.
 */
@Entity(tableName = "commuter_search_record")
public class CommuterSearchBean {
    /**
     * Left at 0 on a new bean; Room treats 0 as unset and assigns the next id when the row is
     * inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int autoId;
    private String cityCode;
    private String city;
    private double longitude;
    private double latitude;
    private String name;
    private String uid;
    private String province;
    private String district;
    private String combinAddr;

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCombinAddr() {
        return combinAddr;
    }

    public void setCombinAddr(String combinAddr) {
        this.combinAddr = combinAddr;
    }
}
