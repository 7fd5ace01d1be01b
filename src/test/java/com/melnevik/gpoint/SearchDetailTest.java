package com.melnevik.gpoint;

import static com.melnevik.gpoint.AppHost.text;
import static com.melnevik.gpoint.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnevik.gpoint.cache.DataCache;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.ui.movement.AlbumActivity;
import com.melnevik.gpoint.ui.movement.MovementDetailActivity;
import com.melnevik.gpoint.ui.movement.MovementListActivity;
import com.melnevik.gpoint.ui.movement.MovementReviewPlayerListActivity;
import com.melnevik.gpoint.ui.movement.search.SearchActivity;
import com.melnevik.gpoint.ui.movement.search.SearchHistoryActivity;
import com.nineoldandroids.animation.ValueAnimator;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** Search, its results, a movement's detail, reviews, photos and favourite, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailTest {
    /**
     * Made fresh for each test in openSearch; the helpers read its top activity and its visible
     * texts.
     */
    private AppHost host;

    @Before
    public void openSearch() {
        // Clears the animation library's static animation state, which, like the app's other
        // static objects, outlives a single test.
        ValueAnimator.clearAllAnimations();
        // start() builds the seed and the server only on its first call in the JVM; later calls
        // just point the app at the same server again.
        StandIn.start();
        // Drops the PrefsCache singleton so that this test's application makes its own.
        StandIn.freshProcess();
        host = new AppHost();
        host.launch();
        LaunchTest.passGuide(host);
        // The assertion makes every test fail early if the search icon did not open
        // SearchActivity.
        host.tapOrFail("#iv_search");
        assertTrue(host.top() instanceof SearchActivity);
    }

    /**
     * Opens the history screen from the keyword field, types k there and submits; the caller then
     * reads the outcome through results().
     */
    private void keyword(String k) {
        host.tapOrFail("#layout_keyword");
        assertTrue(host.top() instanceof SearchHistoryActivity);
        type(host.top(), R.id.txt_keyword, k);
        host.tapOrFail("#txt_search");
    }

    /** The movements the result screen lists once it has loaded. */
    private List<String> results() {
        // Waits until the list screen is on top and its loading text has gone, so the adapter is
        // not read while it is still being filled.
        host.waitFor(() -> host.top() instanceof MovementListActivity && !host.texts().contains(host.top().getString(R.string.ui_base_loading)));
        List<String> names = new ArrayList<>();
        ListView list = host.top().findViewById(R.id.listView);
        // The adapter can be null before any data arrives, and rows that are not a Movement are
        // skipped; the names keep the adapter's order.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Movement) {
                names.add(((Movement) list.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }

    /**
     * Matches on the exact name; a name missing from the seed fails the test, with that name as
     * the message.
     */
    private static JsonObject seedMovement(String name) {
        for (JsonElement e : StandIn.array("movements")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Taps the row by its text, then waits until the detail screen's title equals that name, so a
     * detail screen that is still opening or still shows other data is not returned.
     */
    private MovementDetailActivity openDetail(String name) {
        host.tapOrFail(name);
        host.waitFor(() -> host.top() instanceof MovementDetailActivity
                && name.equals(text(host.top(), R.id.txt_title)));
        return (MovementDetailActivity) host.top();
    }

    @Test
    public void searchByKeyword() {
        keyword("徒步");
        List<String> found = results();
        assertFalse(found.isEmpty());
        // The keyword may appear in a result's name, its seed title or its seed landmark; each
        // result must contain it in at least one of them.
        for (String name : found) {
            assertTrue(name, (name + seedMovement(name).get("title").getAsString()
                    + seedMovement(name).get("landmark").getAsString()).contains("徒步"));
        }
    }

    @Test
    public void searchThatFindsNothing() {
        keyword("潜水艇");
        assertTrue(results().isEmpty());
        // Besides the no-data text, the empty page must show the first seed movement of city
        // 440100, taken from all categories.
        assertTrue(host.texts().contains(host.top().getString(R.string.movement_list_nodata)));
        assertTrue(host.texts().contains(StandIn.movements("440100", 0).get(0)));
    }

    @Test
    public void searchByCategory() {
        // Two swipes bring the category row into view before the category is tapped by its text.
        host.swipe(true);
        host.swipe(true);
        host.tapOrFail("亲子");
        host.tapOrFail("#btn_ok");
        // The results must equal, in order, the seed movements of city 440100 in category 2, which
        // is the category the tapped label is expected to select.
        assertEquals(StandIn.movements("440100", 2), results());
    }

    @Test
    public void searchByDate() {
        JsonObject m = seedMovement("白云山野径徒步");
        // The first sku's day is an offset from today. For example, an offset of 3 taken on the
        // 30th of a 31-day month lands in the next month, so the calendar's right arrow is tapped
        // first.
        int offset = m.getAsJsonArray("skus").get(0).getAsJsonObject().get("day").getAsInt();
        DateTime day = DateTime.today(TimeZone.getDefault()).plusDays(offset);
        if (!day.getMonth().equals(DateTime.today(TimeZone.getDefault()).getMonth())) {
            host.tapOrFail("#calendar_right_arrow");
        }
        // Calendar cells are reached by adapter type rather than by id, so the visible Caldroid
        // grid is found by walking the whole view tree.
        GridView grid = grid(host.top().getWindow().getDecorView());
        CaldroidGridAdapter cells = (CaldroidGridAdapter) grid.getAdapter();
        int at = 0;
        // Scans the adapter's date list for the target day; a day that is not in the list ends the
        // scan with an IndexOutOfBoundsException.
        while (!cells.getDatetimeList().get(at).isSameDayAs(day)) {
            at++;
        }
        // performItemClick needs the child view, whose index is the adapter position minus the
        // first visible position. For example, position 12 with first visible position 0 is child
        // 12.
        grid.performItemClick(grid.getChildAt(at - grid.getFirstVisiblePosition()), at, at);
        // Picking a single day must turn off the "any time" option.
        assertFalse(host.top().findViewById(R.id.txt_when_all).isSelected());
        host.tapOrFail("#btn_ok");
        assertTrue(results().contains(m.get("name").getAsString()));
    }

    @Test
    public void keywordsAreKeptInHistoryAndCleared() {
        // Each search waits for its results and then goes back, so both keywords are stored before
        // the history is opened.
        keyword("徒步");
        results();
        host.back();
        keyword("晨跑");
        results();
        host.back();
        host.tapOrFail("#layout_keyword");
        List<String> texts = host.texts();
        // The later keyword must appear above the earlier one, so the history is listed newest
        // first.
        assertTrue(texts.indexOf("晨跑") >= 0 && texts.indexOf("晨跑") < texts.indexOf("徒步"));
        host.tapOrFail("#txt_clear_history");
        assertFalse(host.texts().contains("徒步"));
        // Clearing must empty the stored history under key_search_history, not only the list on
        // screen.
        assertEquals("", DataCache.getInstance().getValueOrDefault("key_search_history", ""));
    }

    @Test
    public void openAMovementFromHome() {
        // Back leaves search for home. The first visible text that names a seed movement of city
        // 440100 is then opened.
        host.back();
        host.swipe(true);
        String name = host.texts().stream().filter(StandIn.movements("440100", 0)::contains).findFirst().get();
        MovementDetailActivity detail = openDetail(name);
        assertEquals(seedMovement(name).get("landmark").getAsString(), text(detail, R.id.txt_location));
    }

    @Test
    public void openAMovementToSeeDetailsPhotosAndReviews() {
        keyword("白云山");
        String name = results().get(0);
        MovementDetailActivity detail = openDetail(name);
        JsonObject seed = seedMovement(name);
        assertEquals(seed.get("landmark").getAsString(), text(detail, R.id.txt_location));
        assertEquals(seed.get("shortDesc").getAsString(), text(detail, R.id.txt_introduction));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_pic)).getDrawable());
        ViewGroup photos = detail.findViewById(R.id.layout_fee_include);
        // The fee-include layout holds one child view for each photo in the seed movement.
        assertEquals(seed.getAsJsonArray("photos").size(), photos.getChildCount());
        // The player section lies lower on the page and is scrolled into view before it is read
        // and tapped.
        scrollTo(detail, R.id.layout_player);
        assertTrue(host.texts().contains(detail.getString(R.string.detail_player)));
        host.tapOrFail("#layout_player_review");
        assertTrue(host.top() instanceof MovementReviewPlayerListActivity);
        host.waitFor(() -> host.texts().contains("配速刚好，跑完的早餐很香！") && host.texts().contains("1条评论"));
        host.back();
        scrollTo(detail, R.id.layout_fee_include);
        host.tapOrFail("#iv_fee_include");
        assertTrue(host.top() instanceof AlbumActivity);
        // The album's counter starts at 1 of the photo count; moving the ViewPager to index 1 must
        // change it to 2.
        assertTrue(host.texts().contains("1/" + photos.getChildCount()));
        ((ViewPager) host.top().findViewById(R.id.v_content)).setCurrentItem(1);
        assertTrue(host.texts().contains("2/" + photos.getChildCount()));
    }

    /**
     * Converts the part's drawing rect into the scroll view's coordinates with
     * offsetDescendantRectToMyCoords, then scrolls so that the part's top sits at the top of the
     * page. It then lets the host run before the caller taps or reads the part.
     */
    private void scrollTo(Activity detail, int id) {
        ScrollView page = detail.findViewById(R.id.scrollview);
        View part = detail.findViewById(id);
        Rect at = new Rect();
        part.getDrawingRect(at);
        page.offsetDescendantRectToMyCoords(part, at);
        page.scrollTo(0, at.top);
        host.run(100);
    }

    /**
     * Depth-first search for the first shown GridView backed by a CaldroidGridAdapter. Grids that
     * are not shown are skipped, and the result is null when no grid matches.
     */
    private static GridView grid(View v) {
        if (v instanceof GridView && ((GridView) v).getAdapter() instanceof CaldroidGridAdapter && v.isShown()) {
            return (GridView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) {
                return g;
            }
        }
        return null;
    }

    /**
     * True only while the heart is visible and its drawable was created from the "on" or "off"
     * resource matching on; a hidden heart therefore satisfies neither liked(true) nor
     * liked(false).
     */
    private boolean liked(boolean on) {
        ImageView heart = host.top().findViewById(R.id.iv_attention);
        return heart.getVisibility() == View.VISIBLE && Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId()
                == (on ? R.drawable.pic_movement_like2_on : R.drawable.pic_movement_like2);
    }

    @Test
    public void favouriteOnAndOff() {
        // Signs in through the member API directly, with a callback that does nothing; the test
        // then waits on AppState rather than on that callback.
        AppBootstrap.getInstance().getMemberApi().login("13900000003", "gpoint3", new ResultCallback<CredentialEntityWrapper>() {
            @Override
            public void onSuccess(CredentialEntityWrapper result) {
            }
        }, null, "test");
        host.waitFor(() -> AppState.getInstance().isLoggedIn());
        keyword("徒步");
        String name = results().get(0);
        openDetail(name);
        // Waits for the initial "off" state to load before toggling, so the tap is not made on a
        // heart whose state has not arrived yet.
        host.waitFor(() -> liked(false));
        host.tapOrFail("#iv_attention");
        host.waitFor(() -> liked(true));
        host.back();
        // Reopening the same movement checks that the "on" state comes back when the screen loads
        // again; the second tap then turns it off.
        openDetail(name);
        host.waitFor(() -> liked(true));
        host.tapOrFail("#iv_attention");
        host.waitFor(() -> liked(false));
    }
}
