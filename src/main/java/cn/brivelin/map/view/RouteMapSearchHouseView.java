package cn.brivelin.map.view;

import com.brivelin.proto.Mapsearchhouse;

import java.util.List;

/**
 * The line map: shows a metro or bus line's stations and the communities around them.
 */
public interface RouteMapSearchHouseView extends MapHouseView {
    void displayMetroRoutes(Mapsearchhouse.TrafficLineStationData line);

    void displayGetMetroRoutesError();

    void displayStationInfos(List<Mapsearchhouse.TrafficStationData> stations, boolean isFindHouse);

    void displayStationHaInfos(List<Mapsearchhouse.MapAreaHouseData> haList);

    void displayBusRoutes(Mapsearchhouse.TrafficLineData line, List<Mapsearchhouse.TrafficStationData> stations);
}
