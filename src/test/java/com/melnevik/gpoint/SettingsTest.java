/*
 * Runs settings tasks against one StubServer made for the class by StandIn.fresh: feedback,
 * clearing the image cache, the about and terms pages, and signing out. Most tests build
 * LoginActivity directly and use tap(), which clicks a view, advances the main looper while any
 * HttpTask thread is alive, and returns the activity that the click started. Two tests use AppHost
 * instead, for the full code sign-in flow. Every test points AppConstants at the server in
 * @Before, and the image loader singleton is destroyed before the class runs and after each test.
 */
package com.melnevik.gpoint;

import static com.melnevik.gpoint.AppHost.text;
import static com.melnevik.gpoint.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.task.HttpTask;
import com.melnevik.gpoint.server.StubServer;
import com.melnevik.gpoint.ui.NormalWebActivity;
import com.melnevik.gpoint.ui.home.HomeActivity;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.melnevik.gpoint.ui.setting.AboutActivity;
import com.melnevik.gpoint.ui.setting.FeedbackActivity;
import com.melnevik.gpoint.ui.setting.SettingActivity;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Settings jobs from the sign-in screen's settings entry, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Shared by all tests; feedback() and lastCode() read back what it received.
     */
    static StubServer server;

    /** The image loader is one per JVM; dropped so each test's app sets it up on its own folders. */
    @BeforeClass
    public static void startServer() throws Exception {
        dropImageLoader();
        server = StandIn.fresh();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        // point() sets gpoint.server and AppConstants.appId and returns the base URL, which is
        // also assigned to appSecret here.
        AppConstants.appSecret = StandIn.point(server);
        ValueAnimator.clearAllAnimations();
    }

    @After
    public void dropImageLoaderAfter() {
        dropImageLoader();
    }

    static void dropImageLoader() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** Taps a view, lets the app's requests (HttpTask threads) finish and returns the screen it opened, if any. */
    static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs at most 400 rounds of 20 ms of looper time, 8 s in all, and stops as soon as no
        // live thread is an HttpTask.
        for (int i = 0; i < 400 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof HttpTask); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        AppHost.settle();
        // The returned value comes from AppHost.next(a); callers cast it to the screen they
        // expect, or ignore it.
        return AppHost.next(a);
    }

    /** The sign-in screen, and settings opened from its gear. */
    static SettingActivity settings() {
        // Builds a new LoginActivity on every call, so the settings screen reflects the current
        // state, such as whether the logout row is shown after signing out.
        return (SettingActivity) tap(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.iv_setting);
    }

    @Test
    public void feedbackIsKeptByTheServerAndAnEmptyOneIsRefused() {
        // The checks run in order. An empty opinion is refused even with a valid phone, and a
        // short phone is refused while the screen stays open. Only the valid pair is accepted, and
        // then the screen finishes.
        Activity f = tap(settings(), R.id.setting_feedback);
        assertTrue(f instanceof FeedbackActivity);
        type(f, R.id.edt_contact, "13912345678");
        tap(f, R.id.nav_right);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        type(f, R.id.edt_contact, "1391234");
        type(f, R.id.edt_opinion, "希望多些夜跑活动");
        tap(f, R.id.nav_right);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        type(f, R.id.edt_contact, "13912345678");
        tap(f, R.id.nav_right);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
        // The newest feedback the server kept must carry the phone and opinion typed last.
        List<JsonObject> kept = server.feedback();
        JsonObject last = kept.get(kept.size() - 1);
        assertEquals("13912345678", last.get("phone").getAsString());
        assertEquals("希望多些夜跑活动", last.get("question").getAsString());
    }

    @Test
    public void clearingTheCacheEmptiesTheImageFolder() throws Exception {
        String uri = server.baseUrl() + "/img/poster.png";
        // Saves 300 × 1024 = 307200 bytes into the image disk cache, which the settings screen
        // must show as "300 K".
        ImageLoader.getInstance().getDiskCache().save(uri, new ByteArrayInputStream(new byte[300 * 1024]), null);
        SettingActivity s = settings();
        assertEquals("300 K", text(s, R.id.txt_cache_count));
        tap(s, R.id.layout_delete_cache);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0 K", text(s, R.id.txt_cache_count));
        assertFalse(ImageLoader.getInstance().getDiskCache().get(uri).exists());
        // A newly opened settings screen must also show 0 K, so the figure is read from the folder
        // again rather than only reset on the old screen.
        assertEquals("0 K", text(settings(), R.id.txt_cache_count));
    }

    @Test
    public void aboutOpensAndClosesAndTheTermsPageLoadsFromTheServer() throws Exception {
        Activity about = tap(settings(), R.id.txt_about);
        assertTrue(about instanceof AboutActivity);
        tap(about, R.id.layout_back_btn);
        assertTrue(about.isFinishing());
        // The terms link sits on the sign-in screen itself. The web screen's URL must start with
        // the server's base URL and terms path.
        NormalWebActivity web = (NormalWebActivity) tap(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.txt_protocol);
        assertEquals("天生玩家用户协议", text(web, R.id.txt_title));
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/activity/abouterms"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
        }
        tap(web, R.id.iv_back_btn);
        assertTrue(web.isFinishing());
    }

    @Test
    public void signingOutFromSettingsEndsTheSession() {
        AppHost host = new AppHost();
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        StandIn.signIn(host, server, "13900000003");
        assertTrue(AppState.getInstance().isLoggedIn());
        SettingActivity s = settings();
        assertEquals(View.VISIBLE, s.findViewById(R.id.txt_logout).getVisibility());
        tap(s, R.id.txt_logout);
        assertEquals("已退出账号", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.getInstance().isLoggedIn());
        // Signing out must set RESULT_OK on the settings screen, and the last broadcast sent must
        // have the relogin action.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.melnevik.gpoint.action.broadcast.relogin", sent.get(sent.size() - 1).getAction());
        // Opened again while signed out, settings hides both the logout row and the
        // change-password row.
        s = settings();
        assertEquals(View.GONE, s.findViewById(R.id.txt_logout).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.txt_change_password).getVisibility());
    }

    /** Signs in on the "mine" tab, then signs out from its settings: the tab shows the sign-in form again. */
    @Test
    public void theMineTabFollowsSigningInAndOut() {
        // Starts from a fresh preferences cache and a full launch, so the mine tab shows the
        // sign-in form first.
        StandIn.freshProcess();
        AppHost host = new AppHost();
        host.launch();
        LaunchTest.passGuide(host);
        assertTrue(host.top() instanceof HomeActivity);
        host.tapOrFail("#tab_mine");
        Activity home = host.top();
        StandIn.signIn(host, server, "13900000003");
        assertTrue(host.texts().contains("阿青"));
        // Once signed in, the tab's phone field is hidden.
        assertFalse(home.findViewById(R.id.edt_phone).isShown());
        host.tapOrFail("#iv_setting");
        assertTrue(host.top() instanceof SettingActivity);
        host.tapOrFail("#txt_logout");
        // Signing out must close settings and land back on the very same home activity instance,
        // whose sign-in form is then shown again.
        assertTrue(host.top() == home);
        assertFalse(host.texts().contains("阿青"));
        assertTrue(home.findViewById(R.id.edt_phone).isShown());
    }
}
