/*
 * Robolectric tests of an organiser's screens, each against its own StubServer from StandIn.fresh,
 * stopped after the test. guestTicket books a ticket straight over HTTP by chaining sendCode,
 * codeLogin, addMyJoin and createOrder, each step taking its token from the reply before.
 * openHomeAs then starts the app and signs in on PhoneLoginActivity. The tests move into the
 * published list, where row finds a movement's row and tapIn presses a button inside it. The
 * scanner reads its codes from the gpoint.scan system property, set before each scan.
 */
package com.melnevik.gpoint;

import static com.melnevik.gpoint.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnevik.gpoint.server.StubServer;
import com.melnevik.gpoint.ui.home.HomeActivity;
import com.melnevik.gpoint.ui.member.PhoneLoginActivity;
import com.melnevik.gpoint.ui.movement.MovementCancelActivity;
import com.melnevik.gpoint.ui.movement.MyPublishListActivity;
import com.melnevik.gpoint.ui.movement.OrderSkuCountActivity;
import com.melnevik.gpoint.ui.movement.ReviewActivity;
import com.melnevik.gpoint.ui.movement.pay.MovementOrderDetailActivity;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedActivity;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedErrorActivity;
import com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedListActivity;
import com.zbar.lib.ScanActivity;
import com.zbar.lib.ScanTicketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Organiser jobs from the app's start against a fresh server stand-in (seed: organiser 1 has 101 and 103). */
@RunWith(RobolectricTestRunner.class)
public class OrganiserTest {
    /**
     * Made in start and stopped in stop, so no order or sign-in carries over to the next test.
     */
    private StubServer server;
    /**
     * Set by openHomeAs; a test that calls it twice gets a new AppHost the second time.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        server = StandIn.fresh();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Asking for output makes HttpURLConnection send a POST; the body goes as UTF-8 and the reply
     * is parsed as a JSON object. An error status makes getInputStream throw, failing the test.
     */
    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A new guest books the free run 103 on its open slot 1031; the ticket's QR text is the tno. */
    private String guestTicket() throws Exception {
        // sendCode comes first so that lastCode has a code for this phone to pass to codeLogin.
        post("/redirect/sendCode", "{phone:'13700000009'}");
        String token = post("/redirect/codeLogin", "{phone:'13700000009',verifyCode:'" + server.lastCode("13700000009") + "'}")
                .getAsJsonObject("result").get("token").getAsString();
        // addMyJoin yields the orderToken that createOrder must send back.
        String orderToken = post("/redirect/addMyJoin", "{token:'" + token + "',activityId:103}").getAsJsonObject("result").get("orderToken").getAsString();
        // One ticket of the free fee, no insurance and no member info; the reply's tno is
        // returned.
        return post("/redirect/createOrder", "{token:'" + token + "',activityId:103,skuId:1031,mobile:'13700000009',ifInsurance:false,"
                + "skuFees:[{feeName:'免费报名',buyNum:1}],memberInfos:[],orderToken:'" + orderToken + "'}").getAsJsonObject("result").get("tno").getAsString();
    }

    /** Starts the app (its first run's guide signs out), then signs in on the login screen. */
    private void openHomeAs(String phone, String password) {
        // Resetting the process lets a second call in one test switch accounts, as
        // reviewAfterMovementIsListed does.
        StandIn.freshProcess();
        host = new AppHost();
        host.launch();
        LaunchTest.passGuide(host);
        // The login screen is opened by Intent rather than through the app's own buttons.
        host.open(new Intent(host.top(), PhoneLoginActivity.class));
        StandIn.signIn(host, phone, password);
        assertTrue(host.top() instanceof HomeActivity);
    }

    private void openMyPublished() {
        // Both ids must be tappable from home, otherwise tapOrFail ends the test.
        host.tapOrFail("#tab_mine");
        host.tapOrFail("#layout_publish");
        assertTrue(host.top() instanceof MyPublishListActivity);
    }

    /** The list row showing the text (a movement name). */
    private View row(String text) {
        // Only rows attached as children are searched, so a movement scrolled out of view is not
        // found.
        ListView list = (ListView) host.top().findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private void tapIn(View row, int id) {
        View button = row.findViewById(id);
        // The button must be visible and have an on-screen rectangle before it is clicked;
        // host.follow() runs before the caller checks the top activity.
        assertTrue(button.getVisibility() == View.VISIBLE && button.getGlobalVisibleRect(new Rect()));
        button.performClick();
        host.follow();
    }

    @Test
    public void myPublishedMovementsCountOrdersPerSlot() throws Exception {
        // The guest booking puts one order on slot 1031 before the organiser looks.
        guestTicket();
        openHomeAs("13800000001", "gpoint1");
        openMyPublished();
        host.show("my published");
        assertTrue(host.texts().contains("白云山野径徒步"));
        assertTrue(host.texts().contains("二沙岛晨跑团"));
        tapIn(row("二沙岛晨跑团"), R.id.txt_pay_detail);
        assertTrue(host.top() instanceof OrderSkuCountActivity);
        host.show("slots of 103");
        List<String> shown = host.texts();
        // 1031: the guest's ticket just booked; 1032 (ended): the two seed orders.
        assertTrue(shown.contains("1人"));
        assertTrue(shown.contains("2人"));
        // The slot list must also show a zero amount.
        assertTrue(shown.contains("￥0"));
    }

    @Test
    public void scanGuestTicketSignsInRepeatSaysSignedWrongCodeErrors() throws Exception {
        String tno = guestTicket();
        openHomeAs("13800000001", "gpoint1");
        openMyPublished();
        // The camera sees no code yet: the scanner of slot 1031 waits; its list has the guest not signed.
        System.setProperty("gpoint.scan", "");
        tapIn(row("二沙岛晨跑团"), R.id.txt_scan);
        assertTrue(host.top() instanceof ScanTicketActivity);
        host.tapOrFail("签到列表");
        assertTrue(host.top() instanceof MovementSignedListActivity);
        assertTrue(host.texts().contains("13700000009"));

        // Back on the scanner, the camera sees the ticket.
        System.setProperty("gpoint.scan", tno);
        // Going back from the list returns to the scanner, which now reads the ticket and opens
        // MovementSignedActivity.
        host.tapOrFail("#layout_back_btn");
        assertTrue(host.top() instanceof MovementSignedActivity);
        host.show("scanned " + tno);
        assertTrue(host.texts().contains("签到成功"));
        assertTrue(host.texts().contains(tno));
        assertTrue(host.texts().contains("免费报名"));
        // The organiser may read the guest's order.
        host.tapOrFail("查看订单详情");
        assertTrue(host.top() instanceof MovementOrderDetailActivity);
        assertTrue(host.texts().contains("13700000009"));
        host.tapOrFail("#layout_back_btn");
        host.tapOrFail("继续扫描");

        // No code left: the scanner waits; its list has the guest signed.
        assertTrue(host.top() instanceof ScanTicketActivity);
        host.tapOrFail("签到列表");
        // The list's first tab no longer holds the guest; the tab tapped next must.
        assertFalse(host.texts().contains("13700000009"));
        host.tapOrFail("已签到");
        host.show("signed list");
        assertTrue(host.texts().contains("13700000009"));
        // Three back presses lead out toward home before the home tab is tapped.
        host.tapOrFail("#layout_back_btn");
        host.tapOrFail("#layout_back_btn");
        host.tapOrFail("#layout_back_btn");

        // From the home scan icon (no slot chosen): the same ticket again, then a wrong code.
        System.setProperty("gpoint.scan", tno + ",T999999");
        host.tapOrFail("#tab_home");
        host.tapOrFail("#iv_scan");
        host.show("scanned again");
        assertTrue(host.texts().contains("该票已签到"));
        host.tapOrFail("继续扫描");
        assertTrue(host.top() instanceof MovementSignedErrorActivity);
        host.show("wrong code");
        assertTrue(host.texts().contains("无效的二维码"));
        host.tapOrFail("确定");
        // Confirming the error returns to ScanActivity, the scanner opened from home.
        assertTrue(host.top() instanceof ScanActivity);
    }

    @Test
    public void endMovement() throws Exception {
        guestTicket();
        openHomeAs("13800000001", "gpoint1");
        openMyPublished();
        // Ending acts on 103, whose open slot 1031 holds the guest booking.
        tapIn(row("二沙岛晨跑团"), R.id.txt_finish);
        host.show("end?");
        assertTrue(host.texts().contains("确认活动结束?"));
        host.tapOrFail("#txt_ok");
        // host.follow() runs before the toast is read, so the request's outcome has arrived.
        host.follow();
        assertEquals("活动结束", ShadowToast.getTextOfLatestToast());
        host.show("ended");
        // 103 has no open slot left, so its row no longer offers to end or scan.
        assertEquals(View.GONE, row("二沙岛晨跑团").findViewById(R.id.txt_finish).getVisibility());
        assertEquals(View.GONE, row("二沙岛晨跑团").findViewById(R.id.txt_scan).getVisibility());
        // 101's slots were not touched, so its end button stays.
        assertEquals(View.VISIBLE, row("白云山野径徒步").findViewById(R.id.txt_finish).getVisibility());
    }

    @Test
    public void cancelMovementNeedsReason() throws Exception {
        openHomeAs("13800000001", "gpoint1");
        openMyPublished();
        // The cancel menu is reached by a left swipe on the row; swipeLeft must report success.
        assertTrue(host.swipeLeft("白云山野径徒步"));
        host.show("swiped");
        // The menu label carries a line break, so the text to tap includes it.
        host.tapOrFail("取消\n活动");
        // 101 has two open slots: pick one.
        assertTrue(host.top() instanceof OrderSkuCountActivity);
        ListView slots = (ListView) host.top().findViewById(R.id.listView);
        assertEquals(2, slots.getAdapter().getCount());
        // The first slot is clicked through the list's item click, not a touch.
        slots.performItemClick(slots.getChildAt(0), 0, 0);
        host.follow();
        assertTrue(host.top() instanceof MovementCancelActivity);
        host.show("reasons");
        assertTrue(host.texts().contains("天气原因"));
        host.tapOrFail("#txt_ok");
        // Confirming with no reason picked must be refused with a toast.
        assertEquals("请选择原因类型", ShadowToast.getTextOfLatestToast());
        host.tapOrFail("天气原因");
        host.tapOrFail("#txt_ok");
        host.show("after cancel");
        // After a cancel the app returns to the slot list, not the published list.
        assertFalse(host.top() instanceof MovementCancelActivity);
        assertTrue(host.top() instanceof OrderSkuCountActivity);
        host.tapOrFail("#layout_back_btn");
        assertTrue(host.top() instanceof MyPublishListActivity);
        // One open slot of 101 is left to cancel: the menu now goes straight to the reasons.
        assertTrue(host.swipeLeft("白云山野径徒步"));
        host.tapOrFail("取消\n活动");
        assertTrue(host.top() instanceof MovementCancelActivity);
    }

    @Test
    public void reviewAfterMovementIsListed() throws Exception {
        // 13900000003 took part in 103's ended slot 1032 (seed order T100001, not reviewed yet).
        openHomeAs("13900000003", "gpoint3");
        host.tapOrFail("#tab_mine");
        host.tapOrFail("#layout_order");
        host.show("my orders");
        host.tapOrFail("评价");
        assertTrue(host.top() instanceof ReviewActivity);
        type(host.top(), R.id.edt_movement_review, "晨跑路线很舒服，下次还来");
        host.tapOrFail("提交评价");
        host.show("reviewed");
        assertFalse(host.top() instanceof ReviewActivity);

        // The organiser needs a fresh process and login, done by openHomeAs again.
        openHomeAs("13800000001", "gpoint1");
        openMyPublished();
        tapIn(row("二沙岛晨跑团"), R.id.txt_review);
        host.show("reviews of 103");
        assertTrue(host.texts().contains("晨跑路线很舒服，下次还来"));
        // The organiser sees the new review next to a seed one.
        assertTrue(host.texts().contains("配速刚好，跑完的早餐很香！"));
    }
}
