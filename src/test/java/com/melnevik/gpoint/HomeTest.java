/*
 * Robolectric tests of the home screen, each starting from a fresh process, launching through
 * AppHost and passing the guide until HomeActivity is on top. shownMovements reads the Movement
 * names out of the first ListView under the top window. The tests compare those names with what
 * StandIn holds for a city and a category, picking categories, cities and ads from StandIn's JSON
 * arrays. cateId turns a category name back into its id.
 */
package com.melnevik.gpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.google.gson.JsonElement;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Driver of the app for the current test, built anew by openHome before each test.
     */
    private AppHost host;

    @Before
    public void openHome() {
        // StandIn is started and the process reset before AppHost exists, so every test launches
        // as a first run and meets the guide.
        StandIn.start();
        StandIn.freshProcess();
        host = new AppHost();
        host.launch();
        LaunchTest.passGuide(host);
        // Every later step reads the top activity's window, so the test stops here if the guide
        // did not end on home.
        assertTrue(host.top() instanceof HomeActivity);
    }

    /** The list of the page shown, and the names of the movements it holds. */
    private ListView shownList() {
        return AppHost.find(host.top().getWindow().getDecorView(), ListView.class);
    }

    private List<String> shownMovements() {
        ListView list = shownList();
        assertNotNull(list);
        List<String> names = new ArrayList<>();
        // The adapter is checked on each pass, so a list with no adapter gives an empty result;
        // items that are not Movement are skipped.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Movement) {
                names.add(((Movement) item).getName());
            }
        }
        return names;
    }

    /**
     * Returns the cateId of the first entry in StandIn's categories whose cateName equals name; an
     * unknown name throws AssertionError carrying that name.
     */
    private int cateId(String name) {
        for (JsonElement e : StandIn.array("categories")) {
            if (name.equals(e.getAsJsonObject().get("cateName").getAsString())) {
                return e.getAsJsonObject().get("cateId").getAsInt();
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void homeListsTheCityMovementsByCategoryTabWithTheAdBanner() {
        List<String> texts = host.texts();
        assertTrue(texts.contains(StandIn.cityName("440100")));
        InfiniteIndicatorLayout banner = AppHost.find(host.top().getWindow().getDecorView(), InfiniteIndicatorLayout.class);
        assertNotNull(banner);
        List<String> hots = shownMovements();
        assertFalse(hots.isEmpty());
        // Before any tab is tapped, the list holds category 0 of the city, so each shown name must
        // be one of those movements.
        assertTrue(StandIn.movements("440100", 0).containsAll(hots));
        for (JsonElement e : StandIn.array("categories")) {
            int id = e.getAsJsonObject().get("cateId").getAsInt();
            String name = e.getAsJsonObject().get("cateName").getAsString();
            // Negative ids and categories with no movement in the city are skipped, so only tabs
            // that can fill the list are tapped.
            if (id < 0 || !StandIn.movements("440100", id).iterator().hasNext()) {
                continue;
            }
            host.tapOrFail(name);
            List<String> shown = shownMovements();
            List<String> expected = StandIn.movements("440100", cateId(name));
            // At most one page of 20 is shown: a category with 7 movements must show 7, one with
            // 35 must show 20.
            assertEquals(Math.min(20, expected.size()), shown.size());
            assertTrue(expected.containsAll(shown));
        }
    }

    @Test
    public void pagingLoadsMoreAndPullToRefreshStartsAgain() {
        String cate = null;
        for (JsonElement e : StandIn.array("categories")) {
            int id = e.getAsJsonObject().get("cateId").getAsInt();
            // The last category in array order with more than 20 movements wins; ids of 0 and
            // below are left out.
            if (id > 0 && StandIn.movements("440100", id).size() > 20) {
                cate = e.getAsJsonObject().get("cateName").getAsString();
            }
        }
        assertNotNull("a category with more than one page", cate);
        int all = StandIn.movements("440100", cateId(cate)).size();
        host.tapOrFail(cate);
        assertEquals(20, shownMovements().size());
        // Swipes stop at the first count other than 20, which must then be the whole category,
        // e.g. 31 movements go 20 → 31; 60 tries bound the loop.
        for (int i = 0; i < 60 && shownMovements().size() == 20; i++) {
            host.swipe(true);
        }
        assertEquals(all, shownMovements().size());
        // swipe(false) is repeated until the list is back to one page of 20.
        for (int i = 0; i < 60 && shownMovements().size() != 20; i++) {
            host.swipe(false);
        }
        assertEquals(20, shownMovements().size());
    }

    @Test
    public void theCityPickerChangesTheList() {
        String other = null;
        for (JsonElement e : StandIn.array("cities")) {
            String id = e.getAsJsonObject().get("cityId").getAsString();
            // Keeps the last city in array order, other than 440100, that has category-0
            // movements.
            if (!id.equals("440100") && !StandIn.movements(id, 0).isEmpty()) {
                other = id;
            }
        }
        assertNotNull(other);
        List<String> before = shownMovements();
        host.tapOrFail("#layout_location");
        assertTrue(host.texts().contains(StandIn.cityName(other)));
        host.tapOrFail(StandIn.cityName(other));
        assertTrue(host.texts().contains(StandIn.cityName(other)));
        List<String> after = shownMovements();
        assertFalse(after.isEmpty());
        assertTrue(StandIn.movements(other, 0).containsAll(after));
        // The new list must differ from the old one, so a city with the same movements as 440100
        // would not pass.
        assertFalse(after.equals(before));
        boolean ads = false;
        for (JsonElement e : StandIn.array("ads")) {
            // The banner must be present exactly when some ad entry's city equals the chosen city
            // id.
            ads |= other.equals(e.getAsJsonObject().get("city").getAsString());
        }
        assertEquals(ads, AppHost.find(host.top().getWindow().getDecorView(), InfiniteIndicatorLayout.class) != null);
    }
}
