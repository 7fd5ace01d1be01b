/*
 * Plans routes by transit, driving or walking between the user's current position and a
 * destination given in intent extras, using the Baidu RoutePlanSearch API, and lists the results.
 * Choosing a mode deselects the mode buttons, records selectedMode and calls loadLocation.
 * loadLocation shows a loading dialog, then either converts LocationService's last fix into
 * startPoint and calls searchRoute, or asks LocationService to locate with a listener that
 * receives this activity. searchRoute builds the from and to nodes according to the reversed flag,
 * then either shows that mode's stored result from its RoutePlanResultHolder or starts a new
 * search whose answer goes to routePlanListener. clearSearchResults empties all three holders, and
 * checkSearchResult turns a search error into a toast.
 */
package com.melnevik.gpoint.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.task.LocationService;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.MapController;
import com.melnevik.gpoint.util.UiHelper;

public class RoutePlanActivity extends BaseActivity
{
	TextView                                              startView;
	TextView                                              endView;
	private ImageView                                     swapButton;
	private ImageView                                     searchButton;
	private ImageView                                     busButton;
	ImageView                                             taxiButton;
	ImageView                                             walkButton;
	ListView                                              listView;
	
	LatLng                                                startPoint;
	private LatLng                                        endPoint;
	
	private PlanNode                                      fromNode;
	private PlanNode                                      toNode;
	
	LoadingDialog                                         loadingDialog;
	
	String                                                placeName;
	private double                                        lat;
	private double                                        lng;
	
	private View                                          backButton;
	
	String                                                myLocationText = "我的位置";
	
	/*
	 *flag for whether change start and end 
	 */
	boolean                                               reversed       = false;
	
	/**
	 * One holder per mode; searchRoute takes selected to mean that result holds this mode's
	 * finished search and shows it instead of searching again.
	 */
	RoutePlanResultHolder busSearchState = new RoutePlanResultHolder(this, (byte) 0);
	RoutePlanResultHolder taxiSearchState = new RoutePlanResultHolder(this, (byte) 0);
	RoutePlanResultHolder walkSearchState = new RoutePlanResultHolder(this, (byte) 0);

	/*
	 * Returns true for a successful search; otherwise shows a toast
	 * describing the error.
	 */
	static boolean checkSearchResult(SearchResult result)
	{
		// Only NO_ERROR returns true; every other error shows one toast and returns false, and
		// unlisted errors get the same message as RESULT_NOT_FOUND.
		switch (result.error)
		{
		case NO_ERROR:
			return true;
		case NOT_SUPPORT_BUS:
			UiHelper.showToast("该城市不支持公交搜索");
			break;
		case NOT_SUPPORT_BUS_2CITY:
			UiHelper.showToast("不支持跨城市公交");
			break;
		case RESULT_NOT_FOUND:
			UiHelper.showToast("找不到结果");
			break;
		case ST_EN_TOO_NEAR:
			UiHelper.showToast("起终点太近 ,请步行");
			break;
		default:
			UiHelper.showToast("找不到结果");
			break;
		}
		return false;
	}

	/**
	 * Resets all three holders, so the next searchRoute in any mode starts a new search instead of
	 * showing an old result.
	 */
	static void clearSearchResults(RoutePlanActivity activity)
	{
		activity.busSearchState.selected = false;
		activity.busSearchState.result = null;
		activity.taxiSearchState.selected = false;
		activity.taxiSearchState.result = null;
		activity.walkSearchState.selected = false;
		activity.walkSearchState.result = null;
	}

	/**
	 * Follows the same steps as selectBusMode for the taxi button and driving mode;
	 * resetModeSelection comes first so only one button stays selected.
	 */
	static void selectTaxiMode(RoutePlanActivity activity)
	{
		activity.resetModeSelection();
		activity.selectedMode = R.id.imv_route_taxi;
		activity.taxiButton.setSelected(true);
		activity.loadLocation();
	}

	/**
	 * Walking version of selectTaxiMode, with the walk button and walking mode.
	 */
	static void selectWalkMode(RoutePlanActivity activity)
	{
		activity.resetModeSelection();
		activity.selectedMode = R.id.imv_route_walk;
		activity.walkButton.setSelected(true);
		activity.loadLocation();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_route_plan);
		
		Intent intent = getIntent();
		
		placeName = intent.getStringExtra("PlaceName");
		lat = intent.getDoubleExtra("Lat", 0);
		lng = intent.getDoubleExtra("Lng", 0);
		
		// endPoint is fixed from the extras, and a missing extra gives 0 for that coordinate.
		endPoint = new LatLng(lat, lng);
		
		backButton = findViewById(R.id.layout_back_btn);
		startView = (TextView) findViewById(R.id.txt_route_start);
		endView = (TextView) findViewById(R.id.txt_route_end);
		swapButton = (ImageView) findViewById(R.id.imv_route_swtich);
		searchButton = (ImageView) findViewById(R.id.imv_route_search);
		busButton = (ImageView) findViewById(R.id.imv_route_bus);
		taxiButton = (ImageView) findViewById(R.id.imv_route_taxi);
		walkButton = (ImageView) findViewById(R.id.imv_route_walk);
		listView = (ListView) findViewById(R.id.list_route_plan);
		
		backButton.setOnClickListener(new RoutePlanBackListener(this));
		swapButton.setOnClickListener(new RoutePlanSwitchListener(this));
		searchButton.setOnClickListener(new RoutePlanRefreshListener(this));
		busButton.setOnClickListener(new RoutePlanSearchListener(this));
		taxiButton.setOnClickListener(new RoutePlanMenuListener(this));
		walkButton.setOnClickListener(new RoutePlanOptionListener(this));
		
		listView.setOnItemClickListener(new RouteResultItemClickListener(this));
		
		endView.setText(placeName);
		
		// Bus mode is the first selection, so opening the screen starts a location lookup and,
		// when a fix is cached, a transit search.
		selectBusMode();

	}

	final void loadLocation()
	{
		// Clears the old list before the loading dialog appears, so routes from another mode are
		// not left on screen.
		listView.setAdapter(null);
		loadingDialog = LoadingDialog.show(this);
		
		// With a cached fix the search runs at once; without one, the work passes to
		// LocationService and the listener it is given.
		BDLocation location = LocationService.getInstance().getLastLocation();
		if (location == null)
		{
			LocationService.getInstance().locate(new RoutePlanLocationListener(this));
		}
		else {
			startPoint = MapController.convertCoordinate(
				location.getLatitude(), 
					location.getLongitude());
			searchRoute();
		}
	}
	
	/**
	 * View id of the chosen mode button; searchRoute switches on it, and it starts as bus to match
	 * the selectBusMode call in onCreate.
	 */
	int selectedMode = R.id.imv_route_bus;
	
	final void searchRoute()
	{
		// The toast does not stop execution for other modes; a new transit search needs the city
		// from the last location, so it stops here.
		if (LocationService.getInstance().getLastLocation() == null
			|| TextUtils.isEmpty(LocationService.getInstance().getLastLocation().getCity()))
		{
			UiHelper.showToast("定位失败,请稍后再试");
			// In bus mode with a stored transit result, the check is passed and the stored result
			// is shown again even when no city is known.
			if (selectedMode == R.id.imv_route_bus && !busSearchState.selected)
			{
				loadingDialog.dismiss();
				return;
			}
		}
		
		if (reversed)
		{
			// startPoint comes from a location fix, so searchRoute needs a start point set before
			// it runs.
			fromNode = PlanNode.withLocation(endPoint);
			toNode = PlanNode.withLocation(startPoint);
		}
		else
		{
			fromNode = PlanNode.withLocation(startPoint);
			toNode = PlanNode.withLocation(endPoint);
		}
		
		switch (selectedMode)
		{
		case R.id.imv_route_bus:
			// A stored result dismisses the dialog and is shown at once; the cast requires the bus
			// holder to hold a TransitRouteResult.
			if (busSearchState.selected)
			{
				loadingDialog.dismiss();
				TransitRouteAdapter 
					adapter = new TransitRouteAdapter(this, ((TransitRouteResult) busSearchState.result).getRouteLines());
				listView.setAdapter(adapter);
			}
			else
			{
				// Each request gets a new RoutePlanSearch, and its result comes later through
				// routePlanListener; the loading dialog is not dismissed on this path.
				RoutePlanSearch search = RoutePlanSearch.newInstance();
				search.setOnGetRoutePlanResultListener(routePlanListener);
				// The transit option also needs a city from the last location; for a new bus
				// search the check at the top has already returned when that location is null.
				search.transitSearch(
						new TransitRoutePlanOption()
							.from(fromNode)
								.to(toNode)
									.city(LocationService.getInstance().getLastLocation().getCity()));
			}
			break;
		case R.id.imv_route_taxi:
			if (taxiSearchState.selected)
			{
				loadingDialog.dismiss();
				RouteLineAdapter 
					adapter = new RouteLineAdapter(this, ((DrivingRouteResult) taxiSearchState.result).getRouteLines());
				listView.setAdapter(adapter);
			}
			else
			{
				RoutePlanSearch search = RoutePlanSearch.newInstance();
				search.setOnGetRoutePlanResultListener(routePlanListener);
				search.drivingSearch(
						new DrivingRoutePlanOption().from(fromNode).to(toNode));
			}
			break;
		case R.id.imv_route_walk:
			if (walkSearchState.selected)
			{
				loadingDialog.dismiss();
				WalkingRouteAdapter
					adapter = new WalkingRouteAdapter(this, ((WalkingRouteResult) walkSearchState.result).getRouteLines());
				listView.setAdapter(adapter);
			}
			else
			{
				RoutePlanSearch search = RoutePlanSearch.newInstance();
				search.setOnGetRoutePlanResultListener(routePlanListener);
				search.walkingSearch(
						new WalkingRoutePlanOption().from(fromNode).to(toNode));
			}
			break;
		}
	}
	
	/**
	 * Deselects all three mode buttons, and each select method calls this first so only one stays
	 * highlighted.
	 */
	final void resetModeSelection()
	{
		busButton.setSelected(false);
		taxiButton.setSelected(false);
		walkButton.setSelected(false);
	}
	
	final void selectBusMode()
	{
		resetModeSelection();
		selectedMode = R.id.imv_route_bus;
		busButton.setSelected(true);
		loadLocation();
	}
	
	/**
	 * Created during construction, so it exists before selectBusMode in onCreate can start a
	 * search.
	 */
	private OnGetRoutePlanResultListener routePlanListener = new RoutePlanResultListener(this);
	
	@Override
	public void finish()
	{
		super.finish();
		
		// Runs after super.finish() on each close through finish().
		UiHelper.overrideTransition(this, 1);
	}

	/**
	 * Unlike MapDetailActivity.start, this does not reject zero coordinates; only a null context
	 * is ignored.
	 */
	public static void start(Context context, String placeName, double lat, double lng)
	{
		if (context == null)
			return;
		
		Intent intent = new Intent(context, RoutePlanActivity.class);
		

		intent.putExtra("PlaceName", placeName);
		intent.putExtra("Lat", lat);
		intent.putExtra("Lng", lng);
		
		context.startActivity(intent);

		UiHelper.overrideTransition(context, 2);
	}
}
