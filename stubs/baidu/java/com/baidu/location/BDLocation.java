// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (a device service, not
// served here): one location fix.
package com.baidu.location;

public class BDLocation {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
