// Stand-in for the Baidu map SDK: a marker icon, kept as the drawable resource id it came from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;
    boolean recycled;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }

    public void recycle() { recycled = true; }
}
