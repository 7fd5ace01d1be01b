// Stand-in for the Baidu map SDK: a plain FrameLayout in place of the map renderer. It draws a blank
// map face with its markers and the user's location as dots around the map status centre; child
// views added with MapViewLayoutParams sit on top.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEAE6DC);
    }

    public BaiduMap getMap() { return map; }
    public void showScaleControl(boolean show) {}
    public void showZoomControls(boolean show) {}
    public void onDestroy() { map.clear(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(0xFFE5533D);
        for (MarkerOptions marker : map.getOverlays())
            if (marker.position != null) dot(canvas, marker.position.latitude, marker.position.longitude, 6 * density);
        MyLocationData me = map.getMyLocationData();
        paint.setColor(0xFF2D7BE5);
        if (me != null) dot(canvas, me.latitude, me.longitude, 5 * density);
    }

    private void dot(Canvas canvas, double lat, double lng, float radius) {
        MapStatusUpdate status = map.getMapStatus();
        double pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360 * getResources().getDisplayMetrics().density / 2;
        canvas.drawCircle((float) (getWidth() / 2 + (lng - status.target.longitude) * pixelsPerDegree),
                (float) (getHeight() / 2 - (lat - status.target.latitude) * pixelsPerDegree), radius, paint);
    }
}
