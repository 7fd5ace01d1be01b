// Stand-in for the Baidu location SDK: one location fix as the stand-in LocationClient reports it.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;
    private final String city;
    private final int locType;

    public BDLocation(double latitude, double longitude, String city, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.locType = locType;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCity() { return city; }
    /** 61 for a fix read from the setting, 62 when none could be read. */
    public int getLocType() { return locType; }
    public float getRadius() { return 0f; }
    public float getDirection() { return 0f; }
}
