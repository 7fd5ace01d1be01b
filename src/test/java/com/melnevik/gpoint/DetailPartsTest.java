package com.melnevik.gpoint;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.movement.AlbumActivity;
import com.melnevik.gpoint.ui.movement.MovementReviewListActivity;
import com.melnevik.gpoint.ui.movement.MovementReviewPlayerListActivity;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Review lists and the photo album against the server stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class DetailPartsTest {
    private static final String REVIEW = "配速刚好，跑完的早餐很香！";

    @Before
    public void setUp() {
        ValueAnimator.clearAllAnimations();
        StandIn.start();
        StandIn.freshProcess();
    }

    private static Activity open(Class<? extends Activity> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void waitFor(BooleanSupplier ok) {
        for (int i = 0; i < 60 && !ok.getAsBoolean(); i++) {
            AppHost.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(ok.getAsBoolean());
    }

    private static List<String> texts(View v, List<String> out) {
        if (v.isShown() && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView(), new ArrayList<>()).contains(text);
    }

    @Test
    public void aPlayersReviewsAreListedWithTheirCount() {
        Activity list = open(MovementReviewPlayerListActivity.class, new Intent().putExtra("userId", "1"));
        waitFor(() -> shows(list, REVIEW) && shows(list, "1条评论") && shows(list, "二沙岛晨跑团"));
    }

    @Test
    public void aMovementsReviewsAreListed() {
        Movement m = new Gson().fromJson("{\"activityId\":103,\"name\":\"二沙岛晨跑团\"}", Movement.class);
        Activity list = open(MovementReviewListActivity.class, new Intent().putExtra("movement", m));
        waitFor(() -> shows(list, REVIEW) && shows(list, "二沙岛晨跑团"));
    }

    @Test
    public void theAlbumPagesThroughThePhotos() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(StandIn.start() + "/img/photo-101a.png");
        urls.add(StandIn.start() + "/img/photo-101b.png");
        Activity album = open(AlbumActivity.class, new Intent().putExtra("Datas", urls));
        waitFor(() -> shows(album, "1/2"));
        ((ViewPager) album.findViewById(R.id.v_content)).setCurrentItem(1);
        waitFor(() -> shows(album, "2/2"));
    }
}
