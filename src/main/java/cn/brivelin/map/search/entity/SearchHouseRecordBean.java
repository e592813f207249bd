/*
 * Room entity of the map_search_record table. Each row is one area picked in the map search, with
 * its id, name, degree type, coordinates, num and sourceType, stored under a city code so that one
 * city's records can be told apart from another's. autoId is the only key, so the same area can
 * occupy several rows.
 */
package cn.brivelin.map.search.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An area the user picked in the map search, kept as the city's search history.
 */
@Entity(tableName = "map_search_record")
public class SearchHouseRecordBean {
    /**
     * Left at 0 on a new bean, so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int autoId;
    private String cityCode;
    private double longitude;
    private double latitude;
    private String name;
    private int num;
    private String id;
    private int sourceType;
    /**
     * A plain string like a request's degreeType, which MapPresenter compares ignoring case with
     * "district" and "zone".
     */
    private String degreeType;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getDegreeType() {
        return degreeType;
    }

    public void setDegreeType(String degreeType) {
        this.degreeType = degreeType;
    }
}
