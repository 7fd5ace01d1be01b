package com.melnevik.gpoint;

import static com.melnevik.gpoint.AppHost.text;
import static com.melnevik.gpoint.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.melnevik.gpoint.server.StubServer;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.melnevik.gpoint.ui.member.PhoneLoginActivity;
import com.melnevik.gpoint.ui.movement.MovementDetailActivity;
import com.melnevik.gpoint.ui.movement.MyJoinListActivity;
import com.melnevik.gpoint.ui.movement.pay.MovementOrderActivity;
import com.melnevik.gpoint.ui.movement.pay.MovementOrderDetailActivity;
import com.melnevik.gpoint.ui.movement.pay.MovementPayActivity;
import com.melnevik.gpoint.ui.movement.pay.MovementPayResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Booking, payment and my orders, from the app's start against the server stand-in, signed in as 阿青. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Replaced before each test and stopped in stopServer, so each test works against its own
     * server instance.
     */
    private StubServer server;
    private AppHost host;

    @Before
    public void startServer() throws Exception {
        server = StandIn.fresh();
        host = new AppHost();
    }

    /** Signs in through the app's password login. */
    private void signIn(String phone, String password) {
        host.open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        StandIn.signIn(host, phone, password);
    }

    /** A new user: the app's code login registers the phone. */
    private void signInNew(String phone) {
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        StandIn.signIn(host, server, phone);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps after the app's one-second guard against double taps has passed. */
    private void tap(String target) {
        try {
            // Sleeps only for what is left of 1100 ms: a tap 300 ms after the last one waits 800
            // ms. Once more than 1100 ms have passed, Math.max clamps the wait to zero, and
            // because lastTap starts at zero the first tap never waits.
            Thread.sleep(Math.max(0, 1100 - (System.currentTimeMillis() - lastTap)));
        } catch (InterruptedException e) {
            // Turns the interrupt into an unchecked failure, so the helper and its callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
        host.tapOrFail(target);
        // Recorded after tapOrFail returns, so the next gap counts from the end of this tap's
        // work.
        lastTap = System.currentTimeMillis();
    }

    /**
     * Wall-clock milliseconds at the end of the last tap(); zero until the first.
     */
    private long lastTap;

    /** From the movement's page (opened as the app does) to its order form, on its first slot. */
    private MovementOrderActivity orderForm(String movement) {
        // Falls back to the application context when no activity is on top.
        MovementDetailActivity.start(host.top() != null ? host.top() : RuntimeEnvironment.getApplication(), movement);
        host.follow();
        tap("立即购票");
        // The buy tap leads either straight to the form or to the 选择场次 slot dialog. In the dialog
        // case, 确定 confirms the slot already chosen.
        host.waitFor(() -> host.top() instanceof MovementOrderActivity || host.texts().contains("选择场次"));
        if (host.texts().contains("选择场次")) {
            tap("确定");
        }
        host.waitFor(() -> host.texts().contains("提交订单"));
        host.show("form");
        assertTrue(host.top() instanceof MovementOrderActivity);
        return (MovementOrderActivity) host.top();
    }

    /** Taps the add button on the fee row that shows the fee's name. */
    private void addTicket(String fee) {
        // The fee list is walked as a ViewGroup of rows, and each row's txt_type holds its fee
        // name. The first row with a matching name is used.
        View row = host.top().findViewById(R.id.list_price);
        ViewGroup list = (ViewGroup) row;
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (fee.equals(text(item, R.id.txt_type))) {
                item.findViewById(R.id.iv_num_add).performClick();
                // Lets the count and total update before the caller reads them.
                AppHost.settle();
                return;
            }
        }
        // When no row shows that fee name, the test fails with the name as the message.
        throw new AssertionError(fee);
    }

    /** Taps the button shown as text on the first list row that shows rowText. */
    private void tapIn(String rowText, String button) {
        // Waiting for the button text makes sure the rows exist before they are scanned.
        host.waitFor(() -> host.texts().contains(button));
        ViewGroup list = host.top().findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The button is searched only inside a row that contains rowText, so a matching button
            // in another row is never clicked.
            View hit = AppHost.find(list.getChildAt(i), rowText) == null ? null : AppHost.find(list.getChildAt(i), button);
            if (hit != null) {
                hit.performClick();
                host.follow();
                return;
            }
        }
        throw new AssertionError(rowText + " / " + button);
    }

    /** Chooses the signed-in user's own insurance member on the member list. */
    private void chooseMembers(String... names) {
        tap("#layout_menber_add");
        for (String name : names) {
            tap(name);
        }
        tap("完成");
        // After 完成 the member list must have closed back to the order form.
        assertTrue(host.top() instanceof MovementOrderActivity);
    }

    private String submit() {
        tap("提交订单");
        assertTrue(host.top() instanceof MovementPayActivity);
        // Returns the order number shown on the pay screen. Tests use it to find the same order on
        // the detail and result screens.
        return text(host.top(), R.id.txt_tno);
    }

    /** My orders, opened as the "mine" tab opens them. */
    private MyJoinListActivity myOrders() {
        MyJoinListActivity.start(host.top());
        host.follow();
        // The 订单详情 text appears only once at least one order row has loaded.
        host.waitFor(() -> host.texts().contains("订单详情"));
        host.show("my orders");
        assertTrue(host.top() instanceof MyJoinListActivity);
        return (MyJoinListActivity) host.top();
    }

    @Test
    public void bookTwoPlacesForTwoMembersThenSeeTheOrderAndItsDetail() {
        signIn("13900000003", "gpoint3");
        orderForm("101");
        // Two adult fees give a count of 2. At 128 each, the total reads 256, which is checked
        // below.
        addTicket("成人票");
        addTicket("成人票");
        tap("#layout_menber_add");
        tap("添加成员");
        Activity edit = host.top();
        type(edit, R.id.edt_name, "阿蓝");
        type(edit, R.id.edt_id_code, "440104199001011234");
        tap("完成");
        // Picks both the account's own member and the one just added, one for each place.
        tap("阿青");
        tap("阿蓝");
        tap("完成");
        android.widget.ListView members = host.top().findViewById(R.id.list_menber);
        // The chosen members keep their order, so the new member sits at position 1.
        assertEquals(2, members.getCount());
        assertEquals("阿蓝", ((com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember) members.getItemAtPosition(1)).getName());
        assertEquals("256", text(host.top(), R.id.txt_totle_price));
        String tno = submit();
        myOrders();
        List<String> orders = host.texts();
        // The orders list row must show the movement, its unpaid state and the place count 2.
        assertTrue(orders.contains("白云山野径徒步") && orders.contains("待付款") && orders.contains("2"));
        tapIn("白云山野径徒步", "订单详情");
        host.waitFor(() -> host.top() instanceof MovementOrderDetailActivity && host.texts().contains(tno));
        host.show("order detail");
        assertTrue(host.texts().contains("待付款"));
        android.widget.ListView orderMembers = host.top().findViewById(R.id.list_menber);
        assertEquals(2, orderMembers.getCount());
        assertEquals("阿蓝", ((com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderMember) orderMembers.getItemAtPosition(1)).getName());
        android.widget.ListView fees = host.top().findViewById(R.id.list_price);
        // Builds row 0 straight from the adapter with a null convertView, so the text comes from a
        // freshly built view.
        assertEquals("成人票  ￥128    x 2", text(fees.getAdapter().getView(0, null, fees), R.id.txt_num));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        signIn("13900000003", "gpoint3");
        orderForm("101");
        addTicket("成人票");
        chooseMembers("阿青");
        submit();
        tap("支付宝支付");
        tap("确认支付");
        // No PayTask result is queued in this test, and the test expects the failure toast with
        // the pay screen still on top.
        tap("OK");
        host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        host.show("paid?");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MovementPayActivity);
        myOrders();
        assertTrue(host.texts().contains("待付款"));
    }

    @Test
    public void alipayAnswersPaidAndTheResultShowsTheTicketsQrCode() {
        signIn("13900000003", "gpoint3");
        orderForm("101");
        addTicket("成人票");
        chooseMembers("阿青");
        String tno = submit();
        tap("支付宝支付");
        tap("确认支付");
        // Queued before OK is clicked, so the PayTask call that starts after the click picks it
        // up.
        PayTask.setNextResultForTest("9000");
        // OK asks the server for the pay parameters; Alipay starts 100 ms (app clock) later, and
        // the payment service tells the server before the app has Alipay's answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Runs after settle() but before follow(), so the server already has the payment when the
        // app gets Alipay's answer.
        server.paid(tno);
        host.follow();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A BitmapDrawable in iv_qr shows that a QR image was actually set, not just that the view
        // exists.
        host.waitFor(() -> host.top() instanceof MovementPayResultActivity && host.texts().contains("已支付") && host.texts().contains(tno)
                && ((ImageView) host.top().findViewById(R.id.iv_qr)).getDrawable() instanceof BitmapDrawable);
        host.show("paid result");
        myOrders();
        assertTrue(host.texts().contains("已付款"));
    }

    @Test
    public void aFreeBookingNeedsNoPaymentAndShowsItsQrCode() {
        // A new phone number goes through registration. No fee or member is added, and submit goes
        // straight to the result screen without a pay screen.
        signInNew("13700000077");
        orderForm("103");
        tap("提交订单");
        assertTrue(host.top() instanceof MovementPayResultActivity);
        host.waitFor(() -> ((ImageView) host.top().findViewById(R.id.iv_qr)).getDrawable() != null && host.texts().contains("已支付"));
        host.show("free result");
        assertNotNull(((ImageView) host.top().findViewById(R.id.iv_qr)).getDrawable());
    }

    @Test
    public void cancelAnUnpaidOrder() {
        signIn("13900000003", "gpoint3");
        orderForm("101");
        addTicket("成人票");
        chooseMembers("阿青");
        submit();
        myOrders();
        tapIn("白云山野径徒步", "取消订单");
        // Waits until the cancel reasons have loaded into list_reason_type.
        host.waitFor(() -> host.top().findViewById(R.id.list_reason_type) != null && ((android.widget.ListView) host.top().findViewById(R.id.list_reason_type)).getCount() > 0);
        // Taps the first reason by its own name, so the test does not rely on any particular
        // reason text.
        tap(((com.melnevik.gpoint.model.entity.CancelReasonEntityWrapper.CancelReasonEntity) ((android.widget.ListView) host.top().findViewById(R.id.list_reason_type)).getItemAtPosition(0)).getName());
        tap("我不参加了");
        host.waitFor(() -> host.top() instanceof MyJoinListActivity && host.texts().contains("已取消"));
        assertEquals("取消订单成功!", ShadowToast.getTextOfLatestToast());
    }

    /** The time slots the open 选择场次 dialog lists. */
    private List<String> slotsShown() {
        host.waitFor(() -> host.texts().contains("选择场次"));
        // Takes the newest window as the open dialog and reads the texts of a ListView found in
        // it.
        return AppHost.texts(AppHost.find(host.windows().get(host.windows().size() - 1), android.widget.ListView.class));
    }

    @Test
    public void theTimeDialogKeepsItsSlotsWhenTheScreenIsBuiltAgain() {
        signIn("13900000003", "gpoint3");
        MovementDetailActivity.start(host.top() != null ? host.top() : RuntimeEnvironment.getApplication(), "101");
        host.follow();
        tap("立即购票");
        List<String> slots = slotsShown();
        assertTrue(slots.contains("剩20张"));
        // Rebuilds the screen. The dialog must then list the same slots in the same order.
        host.recreate();
        assertEquals(slots, slotsShown());
    }

    @Test
    public void bookingWithNoMemberChosenShowsTheAppsMessage() {
        signIn("13900000003", "gpoint3");
        orderForm("101");
        addTicket("成人票");
        // Submitting with a fee but no member must keep the form open and show the app's message.
        tap("提交订单");
        assertEquals("请添加活动成员信息", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MovementOrderActivity);
    }
}
