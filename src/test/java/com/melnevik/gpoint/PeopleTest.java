/*
 * Robolectric tests of the social and account screens against one StubServer made for the whole
 * class. Its data lives on from test to test, while the app is set up again before each. Each test
 * starts the app, passes the guide and signs in with a text-message code on the mine tab. It then
 * walks screens with tab, openMovement and openOrganiser. Lists are checked through rows, which
 * joins the texts of each visible data row.
 */
package com.melnevik.gpoint;

import static com.melnevik.gpoint.AppHost.text;
import static com.melnevik.gpoint.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.CreateOrderEntityWrapper;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuFee;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.server.StubServer;
import com.melnevik.gpoint.ui.im.ChatActivity;
import com.melnevik.gpoint.ui.member.MyAttentionListActivity;
import com.melnevik.gpoint.ui.member.UserInfoActivity;
import com.melnevik.gpoint.ui.movement.msg.MyMovementMsgActivity;
import com.melnevik.gpoint.ui.movement.msg.MyOrderMsgActivity;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** People and messages jobs from the app's start (signed in before) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * Static because it lives for the whole class; follows, orders and messages made by one test
     * stay for the tests after it.
     */
    static StubServer server;
    /**
     * JUnit makes a new instance per test method, so each test gets its own AppHost.
     */
    AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.fresh();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void fresh() {
        // Robolectric sets up the application anew for each test, so the app is pointed at the
        // shared server again, animations are cleared and any chat session left by a previous test
        // is logged out.
        StandIn.point(server);
        ValueAnimator.clearAllAnimations();
        EMChatManager.getInstance().logout(null);
    }

    /** Opens the app, passes the guide and signs in with a text-message code on the "mine" tab. */
    void start(String phone) {
        host.launch();
        LaunchTest.passGuide(host);
        tab("#tab_mine");
        StandIn.signIn(host, server, phone);
        tab("#tab_home");
    }

    /** Taps a tab of home's bar, pulling the list down first when the bar has slid away. */
    void tab(String id) {
        // Up to three tries, with a swipe(false) after each failed tap; the bar must then be shown
        // or the test fails.
        for (int i = 0; i < 3 && !host.tap(id); i++) host.swipe(false);
        assertTrue(host.top().findViewById(R.id.layout_tab_bar).isShown());
    }

    /** Lets a second pass on the wall clock: the app takes taps within one second as a double tap. */
    static void sleep(long ms) {
        // An interrupt is rethrown unchecked, so the test fails instead of carrying on early.
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    boolean shows(String text) {
        // Matches substrings of any shown text, unlike host.texts().contains, which needs a whole
        // text.
        for (String t : host.texts()) if (t.contains(text)) return true;
        return false;
    }

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Child i sits at adapter position getFirstVisiblePosition()+i. Headers and footers drop
        // out by comparing that position with the header count and with count minus footers. E.g.
        // 1 header, 5 items and 1 footer give count 7, and with the first child at 0, positions 1
        // to 5 are kept.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            int at = list.getFirstVisiblePosition() + i;
            if (at >= list.getHeaderViewsCount() && at < list.getCount() - list.getFooterViewsCount()) out.add(String.join(" ", AppHost.texts(list.getChildAt(i))));
        }
        return out;
    }

    /** Swipes a row to the left, taps the menu item it shows and confirms the dialog. */
    void swipeAndConfirm(ListView list, int row, String menu) {
        View v = list.getChildAt(row);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The touch starts 20 px in from the list's right edge, at the row's vertical centre.
        float y = v.getTop() + v.getHeight() / 2f, x = list.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 30 px apart over 100 ms, then the up 300 px left of the start at 120 ms.
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        // Idling the main looper 500 ms lets the row's menu finish opening before its item is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        host.tapOrFail(menu);
        host.tapOrFail("#txt_ok");
    }

    /** From home: a movement's detail, then its organiser's page. */
    void openOrganiser(String movement) {
        openMovement(movement);
        // The organiser's name may be below the fold, so up to six swipe(true) come between tries.
        for (int i = 0; i < 6 && !host.tap("#layout_player_name"); i++) host.swipe(true);
        // The page counts as open only when UserInfoActivity is on top and its heading text shows.
        host.waitFor(() -> host.top() instanceof UserInfoActivity && shows("TA的主页"));
    }

    @Test
    public void followTwoOrganisersSeeThemAndUnfollowOne() {
        start("13900000003");
        // Each pair holds a movement and the organiser name its page must show.
        for (String[] m : new String[][]{{"白云山野径徒步", "山野老周"}, {"周末亲子自然课：认识昆虫", "小鹿姐姐"}}) {
            openOrganiser(m[0]);
            host.waitFor(() -> shows(m[1]) && shows("加关注"));
            host.tapOrFail("加关注");
            host.waitFor(() -> shows("已关注"));
            // The two back presses leave the organiser's page and the movement detail.
            host.back();
            host.back();
        }
        tab("#tab_install");
        // The count on the #tab_install tab must reach 2 after both follows.
        host.waitFor(() -> "2".equals(text(host.top(), R.id.txt_num_attention)));
        host.tapOrFail("#layout_attention");
        host.waitFor(() -> host.top() instanceof MyAttentionListActivity && rows(shownList(host.top().getWindow().getDecorView())).size() == 2);
        ListView people = shownList(host.top().getWindow().getDecorView());
        // Rows are expected in the order the organisers were followed.
        assertTrue(rows(people).get(0).contains("山野老周") && rows(people).get(1).contains("小鹿姐姐"));
        swipeAndConfirm(people, 0, "取消\n关注");
        // Both the toast and the shorter list are waited for, since removal goes through the
        // server.
        host.waitFor(() -> ShadowToast.showedToast("取消关注成功") && rows(people).size() == 1);
        assertTrue(rows(people).get(0).contains("小鹿姐姐"));
    }

    /** From home: a movement's detail. */
    void openMovement(String movement) {
        host.tap("#tab_home");
        // The home tab tap's result is ignored; up to four swipe(true) bring the movement into
        // view.
        for (int i = 0; i < 4 && !shows(movement); i++) host.swipe(true);
        host.tapOrFail(movement);
        // The detail counts as loaded when its buy text shows; the sleep keeps the caller's next
        // tap from pairing with this one as a double tap.
        host.waitFor(() -> shows("立即购票"));
        sleep(1100);
    }

    ListView shownList() {
        return shownList(host.top().getWindow().getDecorView());
    }

    static ListView shownList(View v) {
        return AppHost.find(v, ListView.class);
    }

    @Test
    public void favouritesListedAndRemoved() {
        start("13900000004");
        for (String m : new String[]{"白云山野径徒步", "周末亲子自然课：认识昆虫"}) {
            openMovement(m);
            // #iv_attention on the detail is expected to add the movement to the list read below.
            host.tapOrFail("#iv_attention");
            host.back();
        }
        tab("#tab_install");
        host.waitFor(() -> rows(shownList()).size() == 2);
        assertEquals("1", text(host.top(), R.id.txt_num_attention));
        ListView list = shownList();
        assertTrue(String.join("|", rows(list)).contains("白云山野径徒步") && String.join("|", rows(list)).contains("周末亲子自然课"));
        // The first row is removed, then the toast and a single remaining row are waited for.
        swipeAndConfirm(list, 0, "取消\n收藏");
        host.waitFor(() -> ShadowToast.showedToast("取消收藏成功") && rows(shownList()).size() == 1);
    }

    @Test
    public void myJoinsByTab() {
        start("13800000002");
        // Both orders go straight through the data store; the tabs below expect 101 unpaid and 103
        // upcoming.
        order(103, 1031, "免费报名");
        order(101, 1011, "成人票");
        tab("#tab_mine");
        host.tapOrFail("#layout_order");
        // Each entry is a tab id followed by the names its list must show, so t.length-1 rows are
        // expected, e.g. 2 for #txt_all.
        String[][] tabs = {{"#txt_not_pay", "白云山野径徒步"}, {"#txt_will_go", "二沙岛晨跑团"}, {"#txt_all", "白云山野径徒步", "二沙岛晨跑团"}};
        for (String[] t : tabs) {
            host.tapOrFail(t[0]);
            // Only the list inside layout_fragment is read.
            host.waitFor(() -> rows(shownList(host.top().findViewById(R.id.layout_fragment))).size() == t.length - 1);
            for (int i = 1; i < t.length; i++) assertTrue(String.join("|", rows(shownList(host.top().findViewById(R.id.layout_fragment)))).contains(t[i]));
        }
    }

    /** Books one ticket of a slot through the app's order call (the booking screens are another job). */
    void order(int activityId, int skuId, String fee) {
        // The fee item is parsed with Gson from JSON: one ticket of the named fee.
        SkuFee f = new Gson().fromJson("{\"feeName\":\"" + fee + "\",\"buyNum\":1}", SkuFee.class);
        // A one-element array lets the anonymous callback set a flag the lambda below reads.
        boolean[] done = {false};
        // The phone comes from the signed-in member, so start must have run first.
        AppBootstrap.getInstance().getDataStore().submitOrder(activityId, skuId, AppState.getInstance().getMember().getPhone(),
                Collections.singletonList(f), 0, 0, "", new ArrayList<>(), 0, "", new ResponseCallback<CreateOrderEntityWrapper>() {
                    public void onSuccess(CreateOrderEntityWrapper w) { done[0] = true; }
                    // An error reply throws AssertionError from the callback.
                    public void onError(String m) { throw new AssertionError(m); }
                }, "test");
        // Waits until onSuccess has set the flag.
        host.waitFor(() -> done[0]);
    }

    @Test
    public void inviteCodeShownCopiedAndShared() {
        start("13800000001");
        tab("#tab_mine");
        host.waitFor(() -> shows("优惠券"));
        // The invite entry may be below the fold, so up to three swipe(true) come between tap
        // tries.
        for (int i = 0; i < 3 && !host.tap("#layout_invite"); i++) host.swipe(true);
        host.waitFor(() -> shows("ZHOU01"));
        host.tapOrFail("ZHOU01");
        // Tapping the code copies it: the toast and the clipboard's first item are both checked.
        assertTrue(ShadowToast.showedToast("已复制到剪切板"));
        ClipboardManager clip = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZHOU01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        host.tapOrFail("#txt_wx");
        // The #txt_wx share must end in a failure toast, while #txt_sina must end in a success
        // toast.
        assertTrue(ShadowToast.showedToast("分享失败,请先安装微信客户端"));
        host.tapOrFail("#txt_sina");
        host.waitFor(() -> ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void exchangeCardCodeAndWrongCode() {
        start("13900000003");
        tab("#tab_mine");
        host.tapOrFail("#layout_sale");
        // This account must start with exactly one coupon.
        host.waitFor(() -> rows(shownList()).size() == 1 && rows(shownList()).get(0).contains("注册礼5元"));
        host.tapOrFail("#txt_exchange");
        // An empty code is refused with a toast.
        assertTrue(ShadowToast.showedToast("请输入优惠券号"));
        type(host.top(), R.id.edt_code, "NOSUCHCODE");
        host.tapOrFail("#txt_exchange");
        host.waitFor(() -> ShadowToast.showedToast("兑换码无效"));
        // A wrong code must not add a row.
        assertEquals(1, rows(shownList()).size());
        type(host.top(), R.id.edt_code, "GPOINT10");
        host.tapOrFail("#txt_exchange");
        // A valid code adds a second row, empties the field and names the new coupon in the toast.
        host.waitFor(() -> rows(shownList()).size() == 2);
        assertEquals("", text(host.top(), R.id.edt_code));
        assertTrue(ShadowToast.showedToast("兑换成功：新人立减10元"));
        assertTrue(rows(shownList()).get(1).contains("新人立减10元"));
    }

    @Test
    public void systemMessagesListedWithTheirCount() {
        start("13900000003");
        tab("#tab_message");
        // Waits for the movement messages entry and its badge; the badge must read 1 while the
        // order badge stays hidden.
        host.waitFor(() -> shows("活动小秘书") && host.top().findViewById(R.id.txt_movement_msg_num).isShown());
        assertEquals("1", text(host.top(), R.id.txt_movement_msg_num));
        assertTrue(!host.top().findViewById(R.id.txt_order_msg_num).isShown());
        host.tapOrFail("活动小秘书");
        host.waitFor(() -> host.top() instanceof MyMovementMsgActivity && shows("欢迎来到GPoint"));
        host.back();
        // After the messages are read, the badge must disappear.
        host.waitFor(() -> !host.top().findViewById(R.id.txt_movement_msg_num).isShown());
        host.tapOrFail("订单助手");
        host.waitFor(() -> host.top() instanceof MyOrderMsgActivity && shows("暂无消息"));
    }

    /** Signs out in the settings of the "mine" tab, then starts the app again and signs in as phone. */
    void switchTo(String phone) {
        // start then runs launch and the code sign-in again on the same host.
        tab("#tab_mine");
        host.tapOrFail("#iv_setting");
        host.tapOrFail("#txt_logout");
        start(phone);
    }

    /** The private conversations of the "message" tab. */
    ListView conversations() {
        // The list is reached through the parent of layout_order_msg and its listView child.
        return (ListView) ((View) host.top().findViewById(R.id.layout_order_msg).getParent()).findViewById(R.id.listView);
    }

    @Test
    public void chatFromTheDetailReachesTheOrganiserWhoReplies() {
        start("13900000003");
        openMovement("白云山野径徒步");
        // The chat icon may be below the fold, so up to six swipe(true) come between tries.
        for (int i = 0; i < 6 && !host.tap("#iv_icon_im"); i++) host.swipe(true);
        host.waitFor(() -> host.top() instanceof ChatActivity && shows("山野老周"));
        for (String text : new String[]{"你好，周六还有位置吗？", "我带两个朋友"}) {
            type(host.top(), R.id.edt_msg, text);
            host.tapOrFail("发送");
            // A message counts as sent once it shows and the input is empty.
            host.waitFor(() -> shows(text) && ((EditText) host.top().findViewById(R.id.edt_msg)).getText().length() == 0);
        }
        host.back();
        host.back();
        // Switches to the account the messages were sent to.
        switchTo("13800000001");
        tab("#tab_message");
        host.waitFor(() -> shows("阿青") && shows("我带两个朋友"));
        // A single conversation with an unread count of 2, one per message sent.
        assertEquals(1, rows(conversations()).size());
        assertEquals("2", text(conversations().getChildAt(0), R.id.txt_num));
        host.tapOrFail("阿青");
        host.waitFor(() -> host.top() instanceof ChatActivity && shows("你好，周六还有位置吗？") && shows("我带两个朋友"));
        type(host.top(), R.id.edt_msg, "有的，欢迎");
        host.tapOrFail("发送");
        host.waitFor(() -> shows("有的，欢迎"));
        host.back();
        // After the reply, the conversation's unread badge must be hidden.
        host.waitFor(() -> shows("有的，欢迎") && !conversations().getChildAt(0).findViewById(R.id.txt_num).isShown());
        switchTo("13900000003");
        tab("#tab_message");
        host.waitFor(() -> shows("有的，欢迎"));
        // Back on the first account, the one unread message is the reply.
        assertEquals("1", text(conversations().getChildAt(0), R.id.txt_num));
    }
}
