// Replacement for the Baidu search SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeResult: the
// address of a point from stubs/baidu's data: its city and district, the POIs around it and the
// nearest one's address, direction and distance. The data holds no towns, business circles or
// POI regions, so those stay unset.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Holds a reverse geocode's fields as GeoCoder fills them: address is city name, district name,
 * then the nearest in-radius POI's address if any; adcode is the nearest district's code;
 * direction indexes eight sectors, so a bearing of 100 degrees gives sector round(100/45) = 2.
 * Beyond 50 km of every district centre, only error is set.
 */
public class ReverseGeoCodeResult extends SearchResult {
    private String businessCircle;
    private int cityCode;
    private String address;
    private AddressComponent addressDetail;
    private int adcode;
    private LatLng location;
    private List<PoiInfo> poiList;
    private String sematicDescription;
    private List<PoiRegionsInfo> poiRegionsInfoList;

    public String getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

    public List<PoiRegionsInfo> getPoiRegionsInfoList() {
        return poiRegionsInfoList;
    }

    public void setPoiRegionsInfoList(List<PoiRegionsInfo> poiRegionsInfoList) {
        this.poiRegionsInfoList = poiRegionsInfoList;
    }

    /** The address's parts; direction and distance (metres) are the point's from the nearest POI. */
    public static class AddressComponent {
        private String town;
        private String direction;
        private String distance;

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /** A region that the point lies in or near. */
    public static class PoiRegionsInfo {
        private String directionDesc;
        private String regionName;
        private String regionTag;

        public String getDirectionDesc() {
            return directionDesc;
        }

        public void setDirectionDesc(String directionDesc) {
            this.directionDesc = directionDesc;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getRegionTag() {
            return regionTag;
        }

        public void setRegionTag(String regionTag) {
            this.regionTag = regionTag;
        }
    }
}
