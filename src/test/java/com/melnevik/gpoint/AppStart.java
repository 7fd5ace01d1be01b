package com.melnevik.gpoint;

import com.melnevik.gpoint.server.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: `mvn -B -q test-compile exec:java [-Dexec.args="tap ..."]`. Starts the server
 * stand-in on a free loopback port, points the app at it (system property gpoint.server, read by
 * AppConstants.appId), launches the launcher activity under Robolectric and prints each screen's
 * visible texts, saving a PNG of it under target/screens/. Each argument is a tap, done in order:
 * a text shown on the screen, #id_name of a view, or swipe-up / swipe-down (a drag over the middle
 * of the screen: the list scrolls on, or is pulled to refresh), or launch (every activity closed,
 * then the launcher intent again, as when the app is opened once more).
 */
public final class AppStart {

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(0);
        System.out.println("server stand-in at " + server.baseUrl());
        System.setProperty("gpoint.server", server.baseUrl());
        System.setProperty("gpoint.taps", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.aClass(Host.class));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric hosts the app inside this one run. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void run() {
            AppHost host = new AppHost();
            host.printing = true;
            host.launch();
            for (String tap : System.getProperty("gpoint.taps", "").split("\n")) {
                if (tap.isEmpty()) {
                    continue;
                }
                System.out.println("-- " + (tap.startsWith("swipe") || tap.equals("launch") ? tap : "tap " + tap));
                int shots = host.shots;
                if (tap.equals("launch")) {
                    host.closeAll();
                    host.launch();
                } else if (tap.equals("swipe-up") || tap.equals("swipe-down")) {
                    host.swipe(tap.equals("swipe-up"));
                } else if (!host.tap(tap)) {
                    System.out.println("   (nothing shown as \"" + tap + "\")");
                    continue;
                }
                if (host.shots == shots) {
                    host.show("after " + tap);
                }
            }
        }
    }
}
