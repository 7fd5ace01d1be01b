/*
 * Drives the map detail and route plan screens under Robolectric, with the device location fed in
 * through a system property that the location service reads on its next fix. Each test starts
 * MapDetailActivity or RoutePlanActivity from a bare host activity and runs the main looper so
 * queued work is done. It then checks views, map overlays, toasts and started intents.
 * forgetLocation runs after every test so that neither the property nor the service's cached fix
 * carries into the next test.
 */
package com.melnevik.gpoint.ui.map;

import static com.melnevik.gpoint.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.melnevik.gpoint.AppHost;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.task.LocationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The map screens over the map stand-ins: a movement's place, routes in three modes, no location. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @After
    public void forgetLocation() throws Exception {
        System.clearProperty(LocationClient.SETTING);
        // The service singleton keeps its last fix in a private field, and reflection sets it back
        // to null. Without this reset, searchWithoutLocationShowsMessage, which sets no location,
        // could still find one left by an earlier test.
        Field last = LocationService.class.getDeclaredField("lastLocation");
        last.setAccessible(true);
        last.set(LocationService.getInstance(), null);
    }

    /** The location setting is read by the next fix of the service the app started. */
    private static void locateAt(String setting) {
        System.setProperty(LocationClient.SETTING, setting);
        // Advances the main looper 61 simulated seconds so that a fix due within that time runs
        // and reads the new setting before the screen is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    /**
     * Casts whatever AppHost.next gives for the start made from the source activity; a different
     * screen fails with ClassCastException. Idling afterwards runs the work the new screen posted
     * while it was created, before any assertion looks at it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        T activity = type.cast(AppHost.next(from));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MapDetailActivity openMap(double lat, double lng) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MapDetailActivity.start(host, lat, lng, "西湖音乐节", "杭州西湖区北山街");
        return next(host, MapDetailActivity.class);
    }

    @Test
    public void movementMapShowsMarkerAndMyLocation() {
        locateAt("30.2500,120.1500,杭州");
        MapDetailActivity map = openMap(30.2590, 120.1440);
        // The MapView is expected as the first child of v_content, and its BaiduMap holds the
        // overlays and my-location data checked below.
        BaiduMap baiduMap = ((MapView) ((ViewGroup) map.findViewById(R.id.v_content)).getChildAt(0)).getMap();
        assertEquals("西湖音乐节", text(map, R.id.map_detail_name));
        assertEquals("杭州西湖区北山街", text(map, R.id.map_detail_address));
        // The movement's marker is the first overlay and sits exactly at the coordinates given to
        // start, within a tolerance of 1e-9.
        MarkerOptions marker = baiduMap.getOverlays().get(0);
        assertEquals(30.2590, marker.getPosition().latitude, 1e-9);
        assertEquals(120.1440, marker.getPosition().longitude, 1e-9);
        // My-location data comes from the fix set by locateAt (30.2500, 120.1500); the looser
        // tolerances of 0.01 and 0.02 degrees allow a small difference from that fix.
        assertEquals(30.25, baiduMap.getMyLocationData().latitude, 0.01);
        assertEquals(120.15, baiduMap.getMyLocationData().longitude, 0.02);
        // With no app registered for a geo view intent, the tap only shows a toast.
        map.findViewById(R.id.imv_map_local).performClick();
        assertEquals("本机没有安装地图类应用", ShadowToast.getTextOfLatestToast());
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:xxx"));
        // Registers two packages that answer the geo view intent. Each label is the package name
        // from index 12 on, so com.example.mapb gives mapb.
        for (String app : new String[] {"com.example.mapa", "com.example.mapb"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.nonLocalizedLabel = app.substring(12);
            shadowOf(map.getPackageManager()).addResolveInfoForIntent(geo, info);
        }
        map.findViewById(R.id.imv_map_local).performClick();
        // The chooser dialog lists the two apps, and the view with id 1 is expected to carry the
        // second label, mapb.
        View labels = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("mapb", text(labels, 1));
        labels.findViewById(1).performClick();
        // Picking mapb starts an intent aimed at that package, whose data ends in a q= query
        // holding the movement's name.
        Intent opened = shadowOf(map).getNextStartedActivity();
        assertEquals("com.example.mapb", opened.getPackage());
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("?q=西湖音乐节"));
    }

    @Test
    public void routesByTransitDrivingAndWalkingThenSteps() {
        locateAt("30.2500,120.1500,杭州");
        MapDetailActivity map = openMap(30.2590, 120.1440);
        // The route button opens RoutePlanActivity with the movement's name as the destination.
        map.findViewById(R.id.imv_map_route).performClick();
        RoutePlanActivity plan = next(map, RoutePlanActivity.class);
        assertEquals("西湖音乐节", text(plan, R.id.txt_route_end));
        ListView list = plan.findViewById(R.id.list_route_plan);
        // From the fix at 30.25, 120.15 to the movement at 30.259, 120.144 there is one plan, and
        // its row starts with 步行.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(text(row, R.id.txt_walk).startsWith("步行"));
        // Taps taxi and then walk. After the looper runs, each tapped button must be selected and
        // the list must still hold exactly one plan.
        for (int mode : new int[] {R.id.imv_route_taxi, R.id.imv_route_walk}) {
            plan.findViewById(mode).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(plan.findViewById(mode).isSelected());
            assertEquals(1, list.getAdapter().getCount());
        }
        row = list.getAdapter().getView(0, null, list);
        // Clicking the row opens RouteLineActivity. Its first step goes on foot from the start to
        // the end, and its distance must equal the row's.
        list.performItemClick(row, 0, 0);
        RouteLineActivity line = next(plan, RouteLineActivity.class);
        ListView steps = line.findViewById(R.id.list_route_line);
        String step = text(steps.getAdapter().getView(0, null, steps), R.id.txt_title);
        assertTrue(step, step.startsWith("从起点步行") && step.endsWith("到达终点"));
        assertEquals(text(row, R.id.txt_distance), text(line, R.id.txt_distance));
    }

    @Test
    public void searchWithoutLocationShowsMessage() {
        // No locateAt here, and the cleanup cleared the cached fix. After 61 seconds the search
        // therefore has no location: it toasts 定位失败 and never sets an adapter on the list.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RoutePlanActivity.start(host, "西湖音乐节", 30.2590, 120.1440);
        RoutePlanActivity plan = next(host, RoutePlanActivity.class);
        plan.findViewById(R.id.imv_route_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ListView) plan.findViewById(R.id.list_route_plan)).getAdapter());
    }
}
