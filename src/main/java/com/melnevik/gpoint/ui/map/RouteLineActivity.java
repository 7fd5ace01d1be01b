/*
 * Draws one route that has already been planned (transit, driving or walking) on an embedded
 * MapView and lists its steps in a panel under the map. The route arrives through the static
 * routeRequest field that start sets, not through intent extras, so onCreate finishes at once when
 * that field is null. onCreate casts the route by routeRequest.type, adds the matching route
 * overlay, turns each step into a RouteNoteEntity and fills the title, duration and distance
 * labels. setExpanded stores the expanded flag and slides the step panel out of view or back
 * through ScrollFrameLayout, and the gesture, touch, click and post task listeners each receive
 * this activity.
 */
package com.melnevik.gpoint.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.RouteNoteEntity;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.NavigationBar;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.MapController;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

public class RouteLineActivity extends BaseActivity
{
	/**
	 * Static and public, so it outlives any one activity: start writes it before launching,
	 * onCreate reads it, and nothing here clears it, so a later launch sees the last route stored.
	 */
	public static RouteSelection                    	    routeRequest;
	
	private MapView                                         mapView;
	private MapController				      					mapController;
	
	ScrollFrameLayout                                       scrollLayout;
	private View                                            headerView;
	private TextView                                        titleView;
	private TextView                                        durationView;
	private TextView                                        distanceView;
	ListView                                                listView;
    private ViewGroup                                       contentLayout;
	
    private NavigationBar                                   navigationBar;
    
    private TransitRouteLine                                transitLine;
    private DrivingRouteLine                                drivingLine;
    private WalkingRouteLine                                walkingLine;

	/*
	 * Scrolls the detail panel down out of view when collapsed, or back to its
	 * original position when expanded.
	 */
	static void setExpanded(RouteLineActivity activity, boolean expanded)
	{
		activity.expanded = expanded;
		if (!activity.expanded)
		{
			// Collapsing scrolls by -listView height minus the current scrollY, so the scroll ends
			// at -listView height and the panel moves down by the list's height. Example: a 600 px
			// list at scrollY 0 gives a change of -600 and ends at -600.
			activity.scrollLayout.startScroll(activity.scrollLayout.getScrollY(),
					-activity.listView.getHeight() - activity.scrollLayout.getScrollY());
		}
		else
		{
			// Expanding scrolls by -scrollY, which ends at 0 from any starting point; from -600
			// the change is +600.
			activity.scrollLayout.startScroll(activity.scrollLayout.getScrollY(),
					-activity.scrollLayout.getScrollY());
		}
	}
    	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_line_activity);
		
		// routeRequest is static, so it is null whenever the activity is created before start has
		// set it in this process.
		if (routeRequest == null)
		{
			finish();
			return;
		}
		
		// route type: 0 transit, 1 driving, 2 walking
		switch (routeRequest.type)
		{
		case 0:
			transitLine = (TransitRouteLine) routeRequest.route;
			break;
		case 1:
			drivingLine = (DrivingRouteLine) routeRequest.route;
			break;
		case 2:
			walkingLine = (WalkingRouteLine) routeRequest.route;
			break;
		}
		
		navigationBar = (NavigationBar) findViewById(R.id.v_navbar);
		contentLayout = (ViewGroup) findViewById(R.id.v_content);
		listView = (ListView) findViewById(R.id.list_route_line);
		titleView = (TextView) findViewById(R.id.txt_title);
		durationView = (TextView) findViewById(R.id.txt_duration);
		distanceView = (TextView) findViewById(R.id.txt_distance);
		scrollLayout = (ScrollFrameLayout) findViewById(R.id.layout_line_detail);
		headerView = findViewById(R.id.layout_line_detail_header);

		mapView = new MapView(this);
		contentLayout.addView(mapView);

		mapController = new MapController(mapView);
		// Clears existing markers before the route overlay is drawn on this map.
		mapController.clearMarkers();
		
		OverlayManager routeOverlay = null;

		switch (routeRequest.type)
		{
		case 0:
			TransitRouteOverlay overlay = new TransitRouteOverlay(mapView.getMap());
			overlay.setData(transitLine);
			routeOverlay = overlay;
			break;
		case 1:
			DrivingRouteOverlay overlay2 = new DrivingRouteOverlay(mapView.getMap());
			overlay2.setData(drivingLine);
			routeOverlay = overlay2;
			break;
		case 2:
			WalkingRouteOverlay overlay3 = new WalkingRouteOverlay(mapView.getMap());
			overlay3.setData(walkingLine);
			routeOverlay = overlay3;
			break;
		}

		// The overlay is given to the map-loaded listener and is also registered as the map's
		// marker click listener, so overlay markers receive the taps.
		mapView.getMap().setOnMapLoadedCallback(
				new RouteLineMapLoadedListener(this, routeOverlay));
		mapView.getMap().setOnMarkerClickListener(routeOverlay);
		
		routeOverlay.addToMap();
		
		// headerTouchListener comes from a field initializer, so it already exists when the map
		// controller gets it as its back click listener.
		mapController.setBackClickListener(headerTouchListener);

		navigationBar.setTitle("地图");
		navigationBar.leftButton.setOnClickListener(new RouteLineBackListener(this));

		// These defaults stay as empty strings and an empty list when the type matches none of the
		// cases below.
		String title = "";
		String duration = "";
		String distance = "";
		ArrayList<RouteNoteEntity> noteList = new ArrayList<RouteNoteEntity>();
		
		switch (routeRequest.type)
		{
		case 0:
			title = TransitRouteAdapter.parseTransitRoute(transitLine).summary;
			duration = DateFormatUtils.formatDuration(transitLine.getDuration());
			distance = CommonUtils.formatDistance(transitLine.getDistance());
			for (TransitRouteLine.TransitStep step : transitLine.getAllStep())
			{
				RouteNoteEntity note = new RouteNoteEntity();
				note.instructions = step.getInstructions();
				// Note type codes used here are 0 bus, 1 subway, 2 walking and 3 driving; a
				// transit step of any other kind keeps the default 0.
				note.type = 0;
				switch (step.getStepType())
				{
				case BUSLINE:
					note.type = 0;
					break;
				case SUBWAY:
					note.type = 1;
					break;
				case WAKLING:
					note.type = 2;
					break;
				}
				noteList.add(note);
			}
			break;
		case 1:
			title = RouteLineAdapter.describeRoute(drivingLine).name;
			duration = DateFormatUtils.formatDuration(drivingLine.getDuration());
			distance = CommonUtils.formatDistance(drivingLine.getDistance());
			for (DrivingRouteLine.DrivingStep step : drivingLine.getAllStep())
			{
				RouteNoteEntity note = new RouteNoteEntity();
				note.instructions = step.getInstructions();
				note.type = 3;
				noteList.add(note);
			}
			break;
		case 2:
			title = WalkingRouteAdapter.parseWalkingRoute(walkingLine).description;
			duration = DateFormatUtils.formatDuration(walkingLine.getDuration());
			distance = CommonUtils.formatDistance(walkingLine.getDistance());
			for (WalkingRouteLine.WalkingStep step : walkingLine.getAllStep())
			{
				RouteNoteEntity note = new RouteNoteEntity();
				note.instructions = step.getInstructions();
				note.type = 2;
				noteList.add(note);
			}
			break;
		}
		
		titleView.setText(title);
		durationView.setText(duration);
		distanceView.setText(distance);
		RouteNoteAdapter noteAdapter = new RouteNoteAdapter(this, noteList);
		listView.setAdapter(noteAdapter);
		
		// Kept in a field rather than a local so it stays reachable after onCreate returns, next
		// to the expanded, slideOffset and scrollY fields.
		gestureDetector =
				new GestureDetector(this, new RouteLineGestureListener(this));
		headerView.setOnTouchListener(new RouteLineTouchListener(this));
		
		// View.post runs the task after the view is attached and has had its first layout, when
		// heights such as listView's have been measured.
		scrollLayout.post(new RouteLineAutoToggleTask(this));
	}
	
	/**
	 * Starts true, matching the panel's unscrolled position at scrollY 0.
	 */
	boolean                                                 expanded = true;
	float                                                   slideOffset = 0.0f;
	int                                                     scrollY = 0;
	GestureDetector                                         gestureDetector;

	/**
	 * Built during construction, before onCreate passes it to the map controller as the back click
	 * listener.
	 */
	View.OnClickListener headerTouchListener = new RouteLineClickListener(this);
	
	@Override
	public void finish()
	{
		super.finish();
		
		UiHelper.overrideTransition(this, 1);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// mapView stays null when onCreate finished early without a route, so there is nothing to
		// release.
		if (mapView == null)
			return;
		mapView.onDestroy();
		mapController.stopLocating();
		mapController = null;
	}

	public static void start(Context context, RouteSelection route)
	{
		if (context == null)
			return;

		Intent intent = new Intent(context, RouteLineActivity.class);

		// Stored before startActivity so it is in place when the new activity's onCreate reads it.
		routeRequest = route;
		
		context.startActivity(intent);

		UiHelper.overrideTransition(context, 2);
	}
	
}
