// Stand-in for the Baidu map SDK: the map of a MapView; keeps its marker overlays, map status and
// my-location layer, and reports "loaded" once the view has been laid out.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(MarkerOptions marker); }

    private final MapView view;
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private MapStatusUpdate status = new MapStatusUpdate(new LatLng(0, 0), 12f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) { this.view = view; }

    /**
     * Returns the options object itself as the overlay, unlike the Baidu SDK, where addOverlay
     * returns a separate Overlay object.
     */
    public MarkerOptions addOverlay(MarkerOptions options) {
        overlays.add(options);
        view.invalidate();
        return options;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public List<MarkerOptions> getOverlays() { return overlays; }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update;
        view.invalidate();
    }

    public MapStatusUpdate getMapStatus() { return status; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        follow();
    }

    public MyLocationConfiguration getMyLocationConfiguration() { return myLocationConfiguration; }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        follow();
        view.invalidate();
    }

    public MyLocationData getMyLocationData() { return myLocationEnabled ? myLocationData : null; }

    private void follow() {
        if (myLocationEnabled && myLocationData != null && myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING)
            animateMapStatus(new MapStatusUpdate(new LatLng(myLocationData.latitude, myLocationData.longitude), status.zoom));
    }

    /**
     * The callback is posted to the view's queue at once instead of waiting for map data to finish
     * loading, as the Baidu SDK does.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) view.post(callback::onMapLoaded);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public OnMarkerClickListener getOnMarkerClickListener() { return markerClickListener; }
}
