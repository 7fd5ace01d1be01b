/*
 * Shows one place on an embedded MapView and offers to hand it to an external map app. The static
 * start method puts latitude, longitude, name and address into intent extras, and onCreate reads
 * them back, places a marker through MapController and fills the name and address labels.
 * chooseMapApp finds the installed activities for a geo: view intent, and launchMapApp builds an
 * intent for the chosen package from the stored lat, lng, name and address fields. onDestroy
 * releases the MapView and stops the controller's locating, so onCreate must have created
 * mapController first.
 */
package com.melnevik.gpoint.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.LabelItem;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.NavigationBar;
import com.melnevik.gpoint.util.MapController;
import com.melnevik.gpoint.util.UiHelper;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapDetailActivity extends BaseActivity
{
	private MapView mapView;
	
	private TextView nameView;
	private TextView addressView;
	
	private MapController mapController;
	
	private ImageView routeButton;
	private ImageView localButton;
	
	private NavigationBar navigationBar;

	private ViewGroup contentLayout;
	
	/**
	 * Read from the "Lng" and "Lat" extras in onCreate; each defaults to 0 when its extra is
	 * absent, and launchMapApp reads both.
	 */
	double lng;
	double lat;
	
	String name;
	private String address;

	/*
	 * Collects the installed apps that handle geo: URIs; opens the only one
	 * directly, or lets the user pick one when there are several.
	 */
	static void chooseMapApp(MapDetailActivity activity)
	{
		List<MapDetailItem> apps = new ArrayList<MapDetailItem>();
		Uri uri = Uri.parse("geo:xxx");
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
		PackageManager packageManager = activity.getPackageManager();
		for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0))
		{
			MapDetailItem item = new MapDetailItem(activity, (byte) 0);
			item.key = info.activityInfo.packageName;
			item.label = info.loadLabel(packageManager).toString();
			// contains relies on MapDetailItem's equals, so that method decides which resolved
			// activities count as duplicates.
			if (!apps.contains(item))
			{
				apps.add(item);
			}
		}
		
		// No result shows a toast, exactly one result is launched without asking, and two or more
		// go to a label dialog.
		if (apps.size() == 0)
		{
			UiHelper.showToast("本机没有安装地图类应用");
		}
		else if (apps.size() == 1)
		{
			activity.launchMapApp(apps.get(0));
		}
		else
		{
			ArrayList<LabelItem> labels = new ArrayList<LabelItem>();
			for (int index = 0; index < apps.size(); index++)
			{
				MapDetailItem item = apps.get(index);
				LabelItem label = new LabelItem();
				label.setLabel(item.label);
				// Each label's id is its index in apps, the same list handed to the dialog
				// listener below, so apps must keep this order.
				label.setId(index);
				labels.add(label);
			}
			UiHelper.showLabelDialog(activity, labels, new MapDetailItemListener(activity, apps));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_detail);

		Intent intent = getIntent();
		lng = intent.getDoubleExtra("Lng", 0);
		lat = intent.getDoubleExtra("Lat", 0);
		name = intent.getStringExtra("Name");
		address = intent.getStringExtra("Address");

		navigationBar = (NavigationBar) findViewById(R.id.v_navbar);
		navigationBar.leftButton.setOnClickListener(new FinishOnClickListener(this));
		navigationBar.setTitle("地图");
		
		mapView = new MapView(this);
		contentLayout = (ViewGroup) findViewById(R.id.v_content);
		contentLayout.addView(mapView);

		nameView = (TextView) findViewById(R.id.map_detail_name);
		addressView = (TextView) findViewById(R.id.map_detail_address);

		routeButton = (ImageView) findViewById(R.id.imv_map_route);
		localButton = (ImageView) findViewById(R.id.imv_map_local);

		routeButton.setOnClickListener(clickListener);
		localButton.setOnClickListener(clickListener);

		mapController = new MapController(mapView);

		// showMarker takes latitude first and then longitude, the reverse of the order the extras
		// are read in.
		mapController.showMarker(lat, lng);

		UiHelper.setTextOrEmpty(name, nameView);
		UiHelper.setTextOrEmpty(address, addressView);
		
		mapController.setBackClickListener(clickListener);
	}

	/**
	 * A field initializer runs during construction, before onCreate, so this listener exists when
	 * onCreate attaches it to both buttons and to the map controller.
	 */
	View.OnClickListener clickListener	= new MapDetailBackListener(this);
	
	final void launchMapApp(final MapDetailItem item)
	{
		// Baidu Map gets a bdapp intent URI with the raw stored coordinates, while the other two
		// branches first pass them through MapController.correctOffset. For example, lat 39.9 and
		// lng 116.4 give location=39.9,116.4 in this URI.
		if ("com.baidu.BaiduMap".equals(item.key))
		{
			try
			{
				// Name and address are joined into the URI as they are, so a null name turns into
				// the text "null" in the title parameter.
				startActivity(Intent.getIntent("intent://map/marker?location="+lat+","+lng
				   +"&title="+name+"&content="+address+"&src="+getPackageName()
				   +"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
			} 
			catch (URISyntaxException e)
			{
				// A malformed URI is only logged, so nothing launches and the user sees no
				// message.
				e.printStackTrace();
			}
		}
		else if ("com.autonavi.minimap".equals(item.key))
		{
			try
			{
				LatLng point = MapController.correctOffset(lat, this.lng);
				startActivity(Intent.getIntent("androidamap://viewMap?sourceApplication="+getPackageName()
							+"&poiname="+name+"&lat="+point.latitude+"&lon="+point.longitude+"&dev=0"));
		  	} 
			catch (URISyntaxException e)
			{
				e.printStackTrace();
		  	}
		}
		else
		{
			// Any other package gets a standard geo: view intent limited to that package with
			// setPackage, so Android resolves it to that app alone.
			LatLng point = MapController.correctOffset(lat, this.lng);
			Uri u = Uri.parse("geo:" + point.latitude + "," + point.longitude + "?q=" + name);  
			Intent i = new Intent(android.content.Intent.ACTION_VIEW, u);  
			i.setPackage(item.key);
			  
			startActivity(i); 
		}
	}

	@Override
	public void finish()
	{
		super.finish();
		
		// Runs after super.finish() on each close through finish(), including the navigation bar's
		// left button.
		UiHelper.overrideTransition(this, 1);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// The MapView is destroyed here along with the activity, and the controller reference is
		// then dropped.
		mapView.onDestroy();
		mapController.stopLocating();
		mapController = null;
	}

	public static void start(Context context, double lat, double lng, String name, String address)
	{
		// Returns without launching when either coordinate is exactly 0 or there is no context,
		// and the caller gets no feedback.
		if (lat == 0 || lng == 0 || context == null)
			return;

		Intent intent = new Intent(context, MapDetailActivity.class);
		
		intent.putExtra("Lat", lat);
		intent.putExtra("Lng", lng);
		intent.putExtra("Name", name);
		intent.putExtra("Address", address);

		context.startActivity(intent);

		// The transition is applied on the caller's context right after startActivity.
		UiHelper.overrideTransition(context, 2);
	}

}
