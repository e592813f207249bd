// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (a device
// service, not served here). The stand-in client acts on the scan span and on whether the address
// is wanted; the other settings tune how a real device finds its place, which the stand-in's
// setting gives as it is.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
    }

    /** The coordinate system of the fixes; the setting gives them in the one the app asks for. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes while started; under 1000, one fix per start or request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean needDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
