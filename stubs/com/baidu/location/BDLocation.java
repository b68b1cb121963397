// Stand-in for the Baidu location SDK (com.baidu.location): one location, read off an android.location.Location.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location location;
    private final String address;

    BDLocation(Location location, String address) {
        this.location = location;
        this.address = address;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    /** The accuracy in metres. */
    public float getRadius() {
        return location.getAccuracy();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    /** Null when no address was asked for or found. */
    public String getAddrStr() {
        return address;
    }
}
