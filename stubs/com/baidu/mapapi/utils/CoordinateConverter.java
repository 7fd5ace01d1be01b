// Stand-in for the Baidu map SDK: converts a COMMON (GCJ-02) coordinate to the map's own one; the
// shift is the inverse of the app's MapController.correctOffset, so the two round-trip.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { COMMON }

    private LatLng source;

    public CoordinateConverter from(CoordType type) { return this; }
    public CoordinateConverter coord(LatLng latLng) { source = latLng; return this; }

    public LatLng convert() {
        if (source == null) return null;
        double f = 3000 * Math.PI / 180, x = source.longitude, y = source.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(x * f);
        double t = Math.atan2(x, y) + 0.000003 * Math.cos(y * f);
        return new LatLng(z * Math.cos(t) + 0.006, z * Math.sin(t) + 0.0065);
    }
}
