/*
 * Puts a ViewMulSwitcher from widget_paging_view into a bare activity and moves it through
 * loading, content, empty and error, checking after each step that the requested view is the only
 * visible child. waitShown, also used by the paging list test, mixes real sleeps with simulated
 * looper time. The retry listener only counts, so one click on the error view must count exactly
 * once.
 */
package com.melnevik.gpoint.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.melnevik.gpoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The switcher shows one of loading, content, empty and error at a time, in the order asked, and
 * a tap on the error view asks for a reload.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewMulSwitcherTest {

    /** Lets the switcher's worker post its switch and the fades run. */
    public static void waitShown(View view) throws InterruptedException {
        // Runs at most 100 rounds of 20 ms real sleep plus 100 ms of main-looper time, which is
        // about 2 s of real time. It stops early once the view is visible and fully opaque.
        for (int i = 0; i < 100 && !(view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more simulated second lets any animation still running end before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the one visible child, or null when none is, and fails the test as soon as a second
     * visible child turns up.
     */
    static View shown(ViewMulSwitcher switcher) {
        View visible = null;
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if (switcher.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals("one view at a time", null, visible);
                visible = switcher.getChildAt(i);
            }
        }
        return visible;
    }

    @Test
    public void switchesBetweenStatesAndRetriesFromError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View.inflate(activity, R.layout.widget_paging_view, root);
        activity.setContentView(root);
        ViewMulSwitcher switcher = (ViewMulSwitcher) root.findViewById(R.id.viewMulSwitcher);
        View content = root.findViewById(R.id.ptrFrameLayout);
        final int[] retries = {0};
        switcher.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        });
        // Before any show call, no child is visible.
        assertEquals(null, shown(switcher));

        switcher.showLoading();
        waitShown(switcher.getLoadingView());
        assertEquals(switcher.getLoadingView(), shown(switcher));

        switcher.showContent();
        waitShown(content);
        assertEquals(content, shown(switcher));

        switcher.showEmpty();
        waitShown(switcher.stateView);
        assertEquals(switcher.stateView, shown(switcher));

        switcher.showError();
        waitShown(switcher.getErrorView());
        assertEquals(switcher.getErrorView(), shown(switcher));
        // performClick returns true only when a click listener ran, which shows the error view has
        // one and that it reached the retry counter.
        assertTrue(switcher.getErrorView().performClick());
        assertEquals(1, retries[0]);
    }
}
