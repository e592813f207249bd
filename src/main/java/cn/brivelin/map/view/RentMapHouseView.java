package cn.brivelin.map.view;

import com.brivelin.proto.Mapsearchhouse;

import java.util.List;

/**
 * The rent map: shows the areas of each degree with their house counts.
 */
public interface RentMapHouseView extends MapHouseView {
    void displayDistrictHouse(List<Mapsearchhouse.MapAreaHouseData> houseList);

    void displayZoneHouse(List<Mapsearchhouse.MapAreaHouseData> houseList);

    void displayHaHouse(List<Mapsearchhouse.MapAreaHouseData> houseList);
}
