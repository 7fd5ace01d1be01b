/*
 * Sets up a Baidu MapView with the user's location, a single target marker, and overlaid back and
 * locate buttons. The constructor seeds the location layer from LocationService's last fix,
 * converted to Baidu coordinates, and keeps it in locationData. The package-private mapView,
 * baiduMap, locationData and backClickListener fields are read at click time by the two button
 * listeners. stopLocating releases icons and stops any location client.
 */
package com.melnevik.gpoint.util;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.task.LocationService;

import java.util.ArrayList;

public final class MapController {
	private Context context;
	
	MapView mapView;
	
	BaiduMap baiduMap;
	
	// 为了回收资源
	private ArrayList<BitmapDescriptor> overlayIcons;
	// 缓存地图覆盖物Icon
	private BitmapDescriptor markerIcon;
	
	private MapLocationListener locationListener;
	private LocationClient locationClient;
	//用户当前定位信息
	MyLocationData locationData;
	
	private LatLng targetLatLng;
	
	// 1：使用LocationService的最近定位；其他：自行启动LocationClient定位
	private int locationMode;
	
	//地图返回键的回调
	View.OnClickListener backClickListener;
	
	private int screenWidth;
	private int screenHeight;
	//像素密度
	private float density;
	
	public MapController(MapView mapView) {
		this.mapView = mapView;
		this.context = mapView.getContext();
		locationMode = 1;
		baiduMap = mapView.getMap();

		screenWidth = AppState.getInstance().getScreenWidth();
		screenHeight = AppState.getInstance().getScreenHeight();
		// Pixel size of the base_dp dimension. With a value of 3.0, both buttons sit 60 px from
		// the top and the locate button is 120 px square.
		density = context.getResources().getDimension(R.dimen.base_dp);

		markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.map_marker);
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);
		// The location layer must be enabled for setMyLocationData to draw. NORMAL mode shows the
		// position without moving the camera, with direction on and the default icon.
		baiduMap.setMyLocationEnabled(true);
		baiduMap
				.setMyLocationConfigeration(new MyLocationConfiguration(
						MyLocationConfiguration.LocationMode.NORMAL, true, null));
		if(locationMode == 1) {
			BDLocation bdLocation = LocationService.getInstance().getLastLocation();
			// With no fix yet, locationData stays null and the locate button only shows a toast.
			if(bdLocation != null) {
				// LocationService's fix is treated as COMMON coordinates and converted before it
				// reaches the map.
				LatLng latLng = convertCoordinate(bdLocation.getLatitude(), bdLocation.getLongitude());
				
				locationData = new MyLocationData.Builder()
						.accuracy(bdLocation.getRadius())
						.direction(bdLocation.getDirection())
						.latitude(latLng.latitude).longitude(latLng.longitude)
						.build();
				baiduMap.setMyLocationData(locationData);
			}
		} else {
			locationClient = new LocationClient(context);
			locationListener = new MapLocationListener(this);
			locationClient.registerLocationListener(locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setProdName("gpoint"); // 设置产品线名称
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setScanSpan(1000);
			option.setNeedDeviceDirect(true);
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			locationClient.setLocOption(option);
			Log.d("LocationService", "Start locating...2");
			locationClient.start();
		}

		// 左上角返回键
		ImageView imageView = new ImageView(context);
		imageView.setBackgroundResource(R.drawable.map_detail_back);
		imageView.setImageResource(R.drawable.map_back_arrow);
		imageView.setId(R.id.nav_left);
		imageView.setOnClickListener(new MapBackClickListener(this));
		MapViewLayoutParams layoutParams = new MapViewLayoutParams.Builder()
				.layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode).align(1, 8)
				.point(new Point(0, (int) (density * 20))).width(-1)
				.height(-1).build();
		mapView.addView(imageView, layoutParams);

		// 定位按钮
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imageView.setBackgroundResource(R.drawable.map_locatebtn_up);
		imageView.setImageResource(R.drawable.map_icon_location);
		imageView.setOnClickListener(new MapLocateClickListener(this));
		// For screenWidth 1080 and density 3.0, the point is (1020, 60) and the button 120 px
		// square.
		layoutParams = new MapViewLayoutParams.Builder()
				.layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode).align(2, 8)
				.point(new Point((int) (screenWidth - 20 * density), (int) (density * 20)))
				.width((int) (40 * density)).height((int) (40 * density)).build();
		mapView.addView(imageView, layoutParams);
	}

	public final void setBackClickListener(View.OnClickListener listener) {
		this.backClickListener = listener;
	}

	/**
	 * x is used as latitude and y as longitude. Earlier overlays are cleared first, so only one
	 * marker shows. The anchor puts the icon's bottom center on the point, and then the camera
	 * animates there at zoom 14.5.
	 */
	public final void showMarker(double x, double y) {
		clearMarkers();
		this.targetLatLng = new LatLng(x, y);
		MarkerOptions markerOptions = new MarkerOptions().position(targetLatLng)
				.icon(markerIcon).anchor(0.5f, 1);
		baiduMap.addOverlay(markerOptions);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(
				targetLatLng, 14.5f));
	}

	/*
	 * 将COMMON类型的坐标转换成百度坐标
	 */
	public static LatLng convertCoordinate(double lat, double lng) {
		LatLng sourceLatLng = new LatLng(lat, lng);
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.COMMON);
		// sourceLatLng待转换坐标
		converter.coord(sourceLatLng);
		LatLng desLatLng = converter.convert();
		return desLatLng;
	}

	/*
	 * 对坐标做偏移修正
	 */
	public static LatLng correctOffset(double lat, double lng) {
		double baidu_factor = 52.35987755982988;
		// Shifts the point by fixed offsets, then converts it to polar form with small sine and
		// cosine corrections to radius and angle. For lat 0.006 and lng 0.0065, x = y = 0 and z =
		// 0, so the result is (0, 0).
		double x = lng - 0.0065, y = lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(x * baidu_factor);
		double t = Math.atan2(x, y) - 0.000003 * Math.cos(y * baidu_factor);
		lng = z * Math.cos(t);
		lat = z * Math.sin(t);
		// atan2(x, y) measures t from the latitude axis, so z * cos(t), held in lng, is the
		// latitude part, and LatLng receives latitude first.
		return new LatLng(lng, lat);
	}

	public final void clearMarkers() {
		// Old icons are recycled before the list is replaced, and baiduMap.clear then removes
		// every overlay, including the marker.
		recycleIcons();
		overlayIcons = new ArrayList<BitmapDescriptor>();
		baiduMap.clear();
	}

	private void recycleIcons() {
		// 释放之前的icon资源
		if (overlayIcons != null) {
			for (BitmapDescriptor bitmapDescriptor : overlayIcons) {
				bitmapDescriptor.recycle();
			}
		}
	}

	public final void stopLocating() {
		recycleIcons();
		// Only a started client needs stopping. It is stopped before its listener is unregistered,
		// then nulled so a repeat call skips this block.
		if(locationClient != null) {
			locationClient.stop();
			locationClient.unRegisterLocationListener(locationListener);
			locationClient = null;
		}
	}
}
