// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (a device service, not
// served here): one location fix, as the stand-in LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    /** A fix from satellites. */
    public static final int TypeGpsLocation = 61;
    /** A fix that could not be had: nothing to locate by. */
    public static final int TypeCriteriaException = 62;
    /** A fix from the cache, with no network. */
    public static final int TypeOffLineLocation = 66;
    /** A fix from the network. */
    public static final int TypeNetWorkLocation = 161;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    float radius;
    float direction;
    String city;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The fix's accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** The heading in degrees clockwise from north. */
    public float getDirection() {
        return direction;
    }

    /** The city, when the option asked for the address. */
    public String getCity() {
        return city;
    }
}
