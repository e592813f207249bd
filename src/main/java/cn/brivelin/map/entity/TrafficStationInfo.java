/*
 * Room entity for one station row of map_traffic_station_info. Each row holds the station's id,
 * name and coordinates together with the city, line type, line code and line name it was stored
 * under, so a line's stations are found or dropped by those three keys.
 * BaseMapPresenter.keepStations writes the rows and getMapStation reads them back into
 * TrafficStationData.
 */
package cn.brivelin.map.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A station of a metro or bus line, kept in the traffic station database.
 */
@Entity(tableName = "map_traffic_station_info")
public class TrafficStationInfo {
    /**
     * Generated by Room on insert, so a station stored again after a delete, or under another
     * line, gets a new row.
     */
    @PrimaryKey(autoGenerate = true)
    private int autoId;
    /**
     * The service's station id; it is not a key, and nothing stops two rows from sharing it.
     */
    private String id;
    private String cityCode;
    private String lineType;
    private double longitude;
    private double latitude;
    private String stationName;
    private String lineCode;
    private String lineName;

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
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

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }
}
