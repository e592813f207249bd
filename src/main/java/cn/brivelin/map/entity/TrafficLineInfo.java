/*
 * Bean for a line picked in the line search, stored in Hawk within a city's history list.
 * MapSearchBusPresenter turns it back into TrafficLineData for display and matches entries by id
 * to drop repeats.
 */
package cn.brivelin.map.entity;

/**
 * A bus or metro line the user picked, kept as the city's line search history.
 */
public class TrafficLineInfo {
    /**
     * Compared with equals when a line is saved, so entries already in the history need a non-null
     * id.
     */
    private String id;
    private String cityCode;
    private String lineName;
    private String lineType;
    private String startTime;
    private String endTime;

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

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
