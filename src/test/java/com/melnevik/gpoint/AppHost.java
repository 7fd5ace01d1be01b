package com.melnevik.gpoint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnevik.gpoint.model.task.HttpTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric: launches the launcher intent, runs the
 * main looper while the app's background requests finish, follows the activities the app starts,
 * taps views, and reads what the screen shows (visible texts, a PNG).
 */
public final class AppHost {
    /**
     * Controllers from the bottom activity to the top one; the last entry is always the top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Numbers the screens that show writes, so the PNG names sort in order.
     */
    int shots;
    /** Simple names of the activities started so far, in order. */
    final List<String> started = new ArrayList<>();
    /** Shows each activity as it comes up. */
    boolean printing;
    private Activity lastShown;

    /** Launches the activity the manifest names for MAIN/LAUNCHER and follows what it opens. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must declare a MAIN/LAUNCHER activity in this package; else info is null
        // and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
        return follow();
    }

    /** Closes every activity, as when the user has left the app and the system has ended them. */
    public void closeAll() {
        // Goes from the top down. Only the entry that was on top can still be resumed; start has
        // already stopped the ones below it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            if (i == stack.size() && !c.get().isFinishing()) {
                c.pause().stop();
            }
            c.destroy();
        }
        // Runs the work that the destroy callbacks posted.
        settle();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app until it is quiet and follows the activities it starts. The display draws a few
     * frames each round (layouts and pages come with them); while a task is due within two seconds
     * (a splash delay, an animation), the clock is moved on two seconds, at most three times.
     */
    public Activity follow() {
        // Counts clock jumps since the last activity started; it is reset on every start.
        int waits = 0;
        while (true) {
            settle();
            run(300);
            settle();
            // Robolectric removes the intent from its queue as it returns it, so each start is
            // handled once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The screen being left is shown before the next one covers it.
                showNew();
                if (ours(next)) {
                    start(next);
                } else if (printing) {
                    System.out.println("   [intent] " + (next.getData() != null ? next.getDataString() : next.getAction()));
                }
                waits = 0;
                continue;
            }
            dropFinished();
            long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            // A due time of 0 means nothing is scheduled. With the clock at 10,000 and a task due
            // at 11,500, the clock runs 2 s on. A task due at 15,000 ends the loop. After three
            // jumps (6 s) the loop ends anyway.
            if (due == 0 || due - SystemClock.uptimeMillis() > 2000 || waits++ >= 3) {
                showNew();
                return top();
            }
            run(2000);
        }
    }

    /**
     * True when the intent opens one of the app's activities; one that names no class is first
     * resolved as the device would. Any other (a dialer, a store, a map app) is the device's business.
     */
    private static boolean ours(Intent intent) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // An implicit intent gets the app's class set on itself, so start can read the component
        // later.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info != null && pkg.equals(info.activityInfo.packageName)) {
                intent.setComponent(new ComponentName(pkg, info.activityInfo.name));
            }
        }
        // An implicit intent that resolves outside the app keeps no component and counts as not
        // ours.
        return intent.getComponent() != null && pkg.equals(intent.getComponent().getPackageName());
    }

    /** When printing, shows the top activity once, the first time it has settled. */
    private void showNew() {
        if (printing && top() != null && top() != lastShown) {
            show(null);
        }
    }

    /**
     * Lets the clock run on, drawing the windows every 16 ms as the display would (scrolls and
     * other animations move on when drawn).
     */
    public void run(long millis) {
        Bitmap frame = null;
        // Moves in 16 ms steps, as at 60 frames a second, so the total is rounded up to a whole
        // step: run(50) moves the clock 64 ms.
        for (long t = 0; t < millis; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            runDue();
            for (View root : windows()) {
                // One bitmap, sized by the first window, takes every window's drawing. It is drawn
                // only so animations and scrolls advance.
                if (frame == null) {
                    frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    /**
     * Runs the main looper's tasks that are due, at most 500, so a task that posts itself again
     * at once (a scroller checking the time) cannot hold the clock still.
     */
    private static void runDue() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Stops after 500 tasks so the clock can move even when a task keeps posting itself.
        for (int n = 0; n < 500; n++) {
            long next = looper.getNextScheduledTaskTime().toMillis();
            // A time of 0 means the queue is empty; a task in the future waits for the clock.
            if (next == 0 || next > SystemClock.uptimeMillis()) {
                return;
            }
            looper.runOneTask();
        }
    }

    /** Builds and sets up, outside the host, the activity that from started last; null when none. */
    public static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // The intent must name its class. The activity is neither put on the stack nor
            // followed.
            return i == null ? null : Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Finishes the top activity, as going back does, and follows. */
    public Activity back() {
        // An activity must be shown; with an empty stack top() is null.
        top().finish();
        return follow();
    }

    /** Builds the top activity again from its saved state, as turning the device does. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        return follow();
    }

    /** Starts an activity the way the app does from a screen, and follows what it opens. */
    public Activity open(Intent intent) {
        start(intent);
        return follow();
    }

    private void start(Intent intent) {
        dropFinished();
        Activity top = top();
        // A SINGLE_TOP intent for the class already on top gets onNewIntent. No new activity is
        // built and nothing is added to started.
        if (top != null && top.getClass().getName().equals(intent.getComponent().getClassName())
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            stack.get(stack.size() - 1).newIntent(intent);
            return;
        }
        if (top != null) {
            // The covered activity stays on the stack, stopped; dropFinished restarts it when it
            // is uncovered.
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Recorded before setup, so an activity whose setup throws is still listed.
            started.add(type.getSimpleName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void dropFinished() {
        boolean topGone = false;
        // Walks from the top down, so removing by index leaves the lower indexes valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                if (i > 0) {
                    try {
                        // Hands the finished activity's result to the one below it. That throws
                        // when the activity was not started for a result, and the throw is
                        // ignored.
                        shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(),
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notStartedForResult) {
                    }
                }
                c.pause().stop().destroy();
                stack.remove(i);
                // After the removal, i equals the size exactly when the removed entry was the top.
                topGone |= i == stack.size();
            }
        }
        if (topGone && !stack.isEmpty()) {
            // The uncovered activity was stopped by start, so it is restarted and resumed.
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /**
     * Runs the main looper until the app has no background work running (its HttpTask threads,
     * any executor's worker busy with a task) and nothing is due. While that work runs the clock
     * moves on with the wall clock, so a task that sleeps (a view switcher's pause) is as long
     * on the clock as it is for the animations it waits out.
     */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        // Ends after five quiet rounds of 10 ms in a row, or after at most 3000 rounds (about 30 s
        // of sleeping).
        for (int i = 0; i < 3000 && quiet < 5; i++) {
            runDue();
            boolean busy = working();
            // Busy threads or pending looper work reset the count, so quiet means five rounds in a
            // row.
            quiet = busy || !looper.isIdle() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (busy) {
                // the clock runs on while the app's threads work, as a device's does
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            }
        }
    }

    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t == Thread.currentThread() || !t.isAlive()) {
                continue;
            }
            // A live HttpTask thread always counts as work.
            if (t instanceof HttpTask) {
                return true;
            }
            // A pool worker running a task has runWorker on its stack without getTask; an idle
            // worker is parked inside getTask.
            boolean worker = false, waiting = false;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().equals("java.util.concurrent.ThreadPoolExecutor")) {
                    worker |= f.getMethodName().equals("runWorker");
                    waiting |= f.getMethodName().equals("getTask");
                }
            }
            if (worker && !waiting) {
                return true;
            }
        }
        return false;
    }

    /**
     * The windows of the screen: the top activity, then its open popups and dialogs (each one on
     * the activity or on a window already listed), top window last.
     */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return roots;
        }
        roots.add(top.getWindow().getDecorView());
        List<IBinder> tokens = new ArrayList<>();
        // A window shown over the activity may carry either token, so both are accepted as
        // parents.
        tokens.add(top.getWindow().getAttributes().token);
        tokens.add(top.getWindow().getDecorView().getWindowToken());
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // Activity windows (TYPE_BASE_APPLICATION) are left out. A window is kept only when
            // its parent came earlier in the list.
            if (lp instanceof WindowManager.LayoutParams && v.isShown() && v.isAttachedToWindow()
                    && ((WindowManager.LayoutParams) lp).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    && tokens.contains(((WindowManager.LayoutParams) lp).token)) {
                roots.add(v);
                // Its own token is added, so a popup opened from this window is kept as well.
                tokens.add(v.getWindowToken());
            }
        }
        return roots;
    }

    /** The texts shown now, top window last. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            out.addAll(texts(root));
        }
        return out;
    }

    /** The texts shown in a view and the views under it. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Views that are not VISIBLE, or are clipped off the screen, are skipped together with
        // everything under them.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Blank texts are dropped and the rest are trimmed.
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Lets the app work (its background requests, the clock, the activities it starts) until ok
     * holds; fails when it does not within a minute of wall-clock time (the app's clock is Robolectric's).
     */
    public void waitFor(BooleanSupplier ok) {
        Instant end = Instant.now().plusSeconds(60);
        boolean done;
        // ok is checked before each round; done keeps its last answer for the check after the
        // loop.
        while (!(done = ok.getAsBoolean()) && Instant.now().isBefore(end)) {
            settle();
            run(100);
            follow();
        }
        if (!done) {
            throw new AssertionError("not so on " + started + " " + texts());
        }
    }

    /** Taps as tap does once the target shows, letting the app work until then (see waitFor). */
    public void tapOrFail(String target) {
        waitFor(() -> tap(target));
    }

    /** Prints the screen's name and texts and writes its PNG under target/screens/. */
    public void show(String label) {
        Activity top = top();
        lastShown = top;
        // The third shot of a screen named MainActivity becomes "03-MainActivity".
        String name = String.format("%02d-%s", ++shots, top == null ? "none" : top.getClass().getSimpleName());
        System.out.println("== " + name + (label == null ? "" : " (" + label + ")"));
        for (String t : texts()) {
            System.out.println("   " + t.replace('\n', ' '));
        }
        if (top != null) {
            File file = new File("target/screens/" + name + ".png");
            // The path is relative to the working directory.
            file.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(file)) {
                snapshot().compress(Bitmap.CompressFormat.PNG, 100, os);
                System.out.println("   [" + file.getPath() + "]");
            } catch (Exception e) {
                System.out.println("   [no picture: " + e + "]");
            }
        }
    }

    /** Draws the top activity and its popups into one bitmap. */
    public Bitmap snapshot() {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the windows come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int[] at = new int[2];
            // A popup is placed by its layout params' x and y only.
            if (root != decor && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                at[0] = lp.x;
                at[1] = lp.y;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * Taps a view by its shown text (line breaks read as spaces), or by "#id_name": a finger down
     * and up at its middle, sent to the top window (an open dialog or popup) as the screen would.
     * Returns false when no such view is shown there.
     */
    public boolean tap(String target) {
        View root = topWindow();
        View found = root == null ? null : find(root, target);
        if (found == null) {
            return false;
        }
        float[] at = middle(found);
        // Both events share one down time, so they form one gesture. The 64 ms between them stays
        // under the long-press timeout.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        run(50);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0));
        // Gives the click, its animations and any screen change time before follow.
        run(1000);
        follow();
        return true;
    }

    /** Types text into a shown field of the top window found as tap finds it. */
    public boolean type(String target, String text) {
        View root = topWindow();
        View found = root == null ? null : find(root, target);
        if (found instanceof TextView) {
            ((TextView) found).setText(text);
            run(300);
            return true;
        }
        return false;
    }

    /** The window on top: an open dialog or popup, else the top activity's. */
    private View topWindow() {
        List<View> roots = windows();
        return roots.isEmpty() ? null : roots.get(roots.size() - 1);
    }

    private static float[] middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Coordinates are in window terms, matching events sent to the window's root.
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** The first shown view of the type under v. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T hit = find(((ViewGroup) v).getChildAt(i), type);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The text of the view with the id on the activity's screen, or under a view. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Types text into the field with the id on the activity's screen. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The shown view under v found by its text or "#id_name", as tap finds it. */
    public static View find(View v, String target) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (target.startsWith("#")) {
            // getIdentifier returns 0 for an unknown name, and 0 never matches.
            int id = v.getResources().getIdentifier(target.substring(1), "id", v.getContext().getPackageName());
            if (id != 0 && v.getId() == id) {
                return v;
            }
        } else if (v instanceof TextView && (target.equals(String.valueOf(((TextView) v).getText()).trim())
                || target.equals(String.valueOf(((TextView) v).getText()).replace('\n', ' ').trim()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched from the last one to the first, so the view drawn on top wins,
            // as for a touch; the first hit is returned.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = find(g.getChildAt(i), target);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
    /**
     * Drags a finger a third of the screen over its middle, up (the page scrolls on) or down (it
     * scrolls back, or is pulled to refresh); over a page that can still scroll that way it stops
     * before it lets go, so the page moves by the drag and flings on only from its end.
     */
    public void swipe(boolean up) {
        View root = topWindow();
        float x = root.getWidth() / 2f, y = root.getHeight() / 2f, third = root.getHeight() / 3f;
        // For a height of 1800, third is 600 and y is 900, so an upward drag goes from 1200 to
        // 600. It flings only when no page under the middle can scroll that way.
        drag(root, x, y + (up ? third : -third) / 2, x, y - (up ? third : -third) / 2,
                !scrolls(root, (int) x, (int) y, up ? 1 : -1));
    }

    /** Whether a page (a ScrollView) under the point can still scroll that way; then the finger stops before it lifts. */
    private static boolean scrolls(View v, int x, int y, int direction) {
        Rect r = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return false;
        }
        // Only a ScrollView counts; over any other scrolling view the drag lifts while moving.
        if (v instanceof ScrollView && v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (scrolls(((ViewGroup) v).getChildAt(i), x, y, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drags a finger leftwards over most of the screen's width along the shown view found as tap
     * finds it (a row's swipe menu opens). Returns false when no such view is shown.
     */
    public boolean swipeLeft(String target) {
        View root = topWindow();
        View found = root == null ? null : find(root, target);
        if (found == null) {
            return false;
        }
        float y = middle(found)[1];
        // On a 1080 px wide window, the finger goes from 918 to 162.
        drag(root, root.getWidth() * 0.85f, y, root.getWidth() * 0.15f, y, true);
        return true;
    }

    /**
     * A finger down, ten moves, up. With fling the finger lifts while moving; else it stops first,
     * so what it dragged stays where it is: a page scrolls on by the drag, and only a drag that
     * starts at its end flings on (a detail page flips to its introduction).
     */
    private void drag(View root, float fromX, float fromY, float toX, float toY, boolean fling) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        float x = fromX, y = fromY;
        for (int i = 1; i <= 10; i++) {
            run(16);
            // Each step covers a tenth of the way; the fifth step is halfway.
            x = fromX + (toX - fromX) * i / 10;
            y = fromY + (toY - fromY) * i / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Eight more moves on the same point over about 128 ms bring the measured speed to zero,
        // so lifting starts no fling.
        for (int i = 0; !fling && i < 8; i++) {
            run(16);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Leaves time for a fling or a menu to settle before follow.
        run(1500);
        follow();
    }
}
