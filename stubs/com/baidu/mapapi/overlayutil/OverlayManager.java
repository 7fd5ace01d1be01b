// Stand-in for the Baidu map SDK's overlay helper: adds a set of markers to a BaiduMap and zooms
// the map so they all fit.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap map;

    protected OverlayManager(BaiduMap map) { this.map = map; }

    public abstract List<MarkerOptions> getOverlayOptions();

    public void addToMap() {
        for (MarkerOptions options : getOverlayOptions()) map.addOverlay(options);
    }

    public void zoomToSpan() {
        double n = -90, s = 90, e = -180, w = 180;
        List<MarkerOptions> all = getOverlayOptions();
        if (all.isEmpty()) return;
        for (MarkerOptions o : all) {
            LatLng p = o.getPosition();
            n = Math.max(n, p.latitude); s = Math.min(s, p.latitude);
            e = Math.max(e, p.longitude); w = Math.min(w, p.longitude);
        }
        double span = Math.max(n - s, e - w);
        // Zoom is log2(360/span) clamped to 3–18 and ignores the view size, so a 1.40625° span
        // gives 8; the Baidu SDK instead fits the markers' bounds to the view.
        float zoom = span <= 0 ? 18f : (float) Math.max(3, Math.min(18, Math.log(360 / span) / Math.log(2)));
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng((n + s) / 2, (e + w) / 2), zoom));
    }

    @Override
    public boolean onMarkerClick(MarkerOptions marker) { return false; }
}
