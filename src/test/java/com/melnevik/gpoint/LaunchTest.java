/*
 * Robolectric tests of the start-up route after StandIn resets the process: the first launch
 * passes through the guide to home, and a second launch in the same test skips the guide.
 * passGuide is shared with the other tests to reach home.
 */
package com.melnevik.gpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnevik.gpoint.ui.GuideActivity;
import com.melnevik.gpoint.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.freshProcess();
    }

    /** Taps the guide's pages; a tap turns a page, one on the last page opens home. */
    public static void passGuide(AppHost host) {
        // At most five taps on #indicator; the loop ends as soon as GuideActivity is no longer on
        // top.
        for (int i = 0; i < 5 && host.top() instanceof GuideActivity; i++) {
            host.tapOrFail("#indicator");
        }
    }

    @Test
    public void firstRunGoesFromTheSplashThroughTheGuideToHome() {
        AppHost host = new AppHost();
        assertTrue(host.launch() instanceof GuideActivity);
        passGuide(host);
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(Arrays.asList("LaunchActivity", "GuideActivity", "HomeActivity"), host.started);
    }

    @Test
    public void laterRunGoesFromTheSplashStraightHome() {
        AppHost host = new AppHost();
        host.launch();
        passGuide(host);
        host.closeAll();
        // started is cleared so the assert below sees only the second launch's activities.
        host.started.clear();
        assertTrue(host.launch() instanceof HomeActivity);
        assertEquals(Arrays.asList("LaunchActivity", "HomeActivity"), host.started);
    }
}
