package com.melnevik.gpoint;

import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import com.melnevik.gpoint.server.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.function.Function;

/**
 * The start command: `mvn -B -q test-compile exec:java [-Dexec.args="tap ..."]`. Starts the server
 * stand-in on a free loopback port, points the app at it (system property gpoint.server, read by
 * AppConstants.appId), launches the launcher activity under Robolectric and prints each screen's
 * visible texts, saving a PNG of it under target/screens/ (emptied first). Each argument is a step,
 * done in order: a text shown on the screen (line breaks read as spaces) or #id_name of a view (a
 * tap), or swipe-up / swipe-down (a drag of a third of the screen over its middle: the page scrolls
 * on, or is pulled to refresh), or swipe-left:text (a drag leftwards along the row showing that
 * text), or launch (every activity closed, then the launcher intent again, as when the app is opened
 * once more), or #id_name=text (typed into that field; text code:PHONE is the verify code the
 * stand-in last sent to PHONE). After each step it prints the toasts the app showed.
 */
public final class AppStart {

    /**
     * Empties target/screens first so only this run's PNGs are left there. listFiles returns null
     * when the folder does not exist yet, and then nothing is deleted.
     */
    public static void main(String[] args) throws Exception {
        File[] old = new File("target/screens").listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        // Port 0 lets the system pick a free port. baseUrl carries the port that was chosen.
        StubServer server = StubServer.start(0);
        System.out.println("server stand-in at " + server.baseUrl());
        System.setProperty("gpoint.server", server.baseUrl());
        // Host runs under JUnit and gets no arguments, so the steps travel as one newline-joined
        // property and are split again in run. No arguments gives one empty step, which is
        // skipped.
        System.setProperty("gpoint.taps", String.join("\n", args));
        System.getProperties().put("gpoint.codes", (Function<String, String>) server::lastCode);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.aClass(Host.class));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        // Flushed before System.exit so the last printed lines are not lost. The exit status is 0
        // only when the run passed.
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric hosts the app inside this one run. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp")
    public static class Host {
        @Test
        public void run() {
            AppHost host = new AppHost();
            host.printing = true;
            host.launch();
            toasts(0);
            for (String tap : System.getProperty("gpoint.taps", "").split("\n")) {
                if (tap.isEmpty()) {
                    continue;
                }
                System.out.println("-- " + (tap.startsWith("swipe") || tap.equals("launch") ? tap : "tap " + tap));
                // Counts taken before the step, so only this step's own screenshot and toasts are
                // handled after it.
                int shots = host.shots, toasts = ShadowToast.shownToastCount();
                boolean shown = true, typing = tap.startsWith("#") && tap.contains("=");
                if (tap.equals("launch")) {
                    host.closeAll();
                    host.launch();
                } else if (tap.equals("swipe-up") || tap.equals("swipe-down")) {
                    host.swipe(tap.equals("swipe-up"));
                } else if (tap.startsWith("swipe-left:")) {
                    // 11 is the length of "swipe-left:". The rest is the row text.
                    shown = host.swipeLeft(tap.substring(11));
                } else if (typing) {
                    // The field name is what comes before the first '='. The text is everything
                    // after it and may itself contain '='.
                    String text = tap.substring(tap.indexOf('=') + 1);
                    if (text.startsWith("code:")) {
                        @SuppressWarnings("unchecked")
                        Function<String, String> codes = (Function<String, String>) System.getProperties().get("gpoint.codes");
                        // 5 is the length of "code:". The rest is the phone whose last code is
                        // typed.
                        text = codes.apply(text.substring(5));
                    }
                    shown = host.type(tap.substring(0, tap.indexOf('=')), text);
                } else {
                    shown = host.tap(tap);
                }
                if (!shown) {
                    System.out.println("   (nothing shown as \"" + tap + "\")");
                } else if (host.shots == shots && !typing) {
                    host.show("after " + tap);
                }
                toasts(toasts);
            }
        }

        /** Prints the toasts the app has shown since the first `from`. */
        private static void toasts(int from) {
            // `from` indexes the list of every toast shown since the app started. 0 prints all of
            // them.
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (Toast toast : shown.subList(from, shown.size())) {
                // The toast's text is read from the shadow's "text" field. Line breaks become
                // spaces so each toast prints on one line.
                System.out.println("   [toast] " + String.valueOf(ReflectionHelpers.<Object>getField(shadowOf(toast), "text")).replace('\n', ' '));
            }
        }
    }
}
