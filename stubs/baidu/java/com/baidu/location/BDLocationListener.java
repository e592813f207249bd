// Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener (a device service,
// not served here): receives the LocationClient's fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
