// Stand-in for the Baidu location SDK (com.baidu.location): hears when the device comes within a distance of a point.
package com.baidu.location;

public abstract class BDNotifyListener {
    double latitude;
    double longitude;
    float distance;
    boolean inside;

    public void SetNotifyLocation(double latitude, double longitude, float distance, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        inside = false;
    }

    /** Called with the distance to the point when a location comes within it. */
    public void onNotify(BDLocation location, float distance) {
    }
}
