package com.melnevik.gpoint.ui.movement.ScanSign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.CredentialEntity;
import com.melnevik.gpoint.model.entity.ScanQrCodeEntityWrapper;
import com.melnevik.gpoint.server.StubServer;
import com.zbar.lib.ScanActivity;
import com.zbar.lib.ScanTicketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Signing a guest in by the QR code of the ticket, as organiser 1 (13800000001) of movement 103. */
@RunWith(RobolectricTestRunner.class)
public class ScanSignTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("gpoint.server", server.baseUrl());
        AppConstants.appId = server.baseUrl();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return reply;
    }

    private String token(String phone, String password) throws Exception {
        return post("/redirect/login", "{phone:'" + phone + "',password:'" + password + "'}").getAsJsonObject("result").get("token").getAsString();
    }

    private static void waitFor(BooleanSupplier ok) {
        for (int i = 0; i < 300 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(ok.getAsBoolean());
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The scanner, started for slot 1031 of 103 (as the publish list does), reads the code. */
    private Intent scan(String code) {
        Intent start = new Intent().putExtra("activityId", "103").putExtra("skuId", "1031").putExtra(ScanActivity.EXTRA_CODE, code);
        return result(Robolectric.buildActivity(ScanTicketActivity.class, start).setup().get());
    }

    /** The screen the scanner opens on the server's answer. */
    private Intent result(Activity scanner) {
        waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void guestTicketSignsInOnceAndMovesToSignedWrongCodeShowsError() throws Exception {
        // A new guest books the free run 103 on its open slot 1031; the ticket's QR text is the order's tno.
        post("/redirect/sendCode", "{phone:'13700000009'}");
        String guest = post("/redirect/codeLogin", "{phone:'13700000009',verifyCode:'" + server.lastCode("13700000009") + "'}")
                .getAsJsonObject("result").get("token").getAsString();
        String orderToken = post("/redirect/addMyJoin", "{token:'" + guest + "',activityId:103}").getAsJsonObject("result").get("orderToken").getAsString();
        String tno = post("/redirect/createOrder", "{token:'" + guest + "',activityId:103,skuId:1031,mobile:'13700000009',ifInsurance:false,"
                + "skuFees:[{feeName:'免费报名',buyNum:1}],memberInfos:[],orderToken:'" + orderToken + "'}").getAsJsonObject("result").get("tno").getAsString();
        // Signed in as the organiser.
        CredentialEntity credential = new Gson().fromJson("{token:'" + token("13800000001", "gpoint1")
                + "',member:{userId:1,phone:'13800000001',nickname:'山野老周',type:3}}", CredentialEntity.class);
        AppBootstrap.getInstance().getMemberApi().setCredential(credential);
        AppState.getInstance().setCredential(credential);

        // The slot's lists: the guest waits in "not signed".
        MovementSignedListActivity list = Robolectric.buildActivity(MovementSignedListActivity.class,
                new Intent().putExtra("activityId", "103").putExtra("skuId", "1031")).setup().get();
        list.findViewById(R.id.txt_not_signed).performClick();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("13700000009"));

        Intent signed = scan(tno);
        assertEquals("com.melnevik.gpoint.ui.movement.ScanSign.MovementSignedActivity", signed.getComponent().getClassName());
        ScanQrCodeEntityWrapper answer = (ScanQrCodeEntityWrapper) signed.getSerializableExtra("scanQrCodeEntityWrapper");
        assertEquals(100, answer.getMsgCode());
        assertEquals("签到成功", answer.getMessage());
        assertEquals(tno, answer.getResult().getTno());
        assertEquals("免费报名", answer.getResult().getSkus().get(0).getFeeName());

        // Now under "signed", and no longer under "not signed".
        MovementSignedListActivity list2 = Robolectric.buildActivity(MovementSignedListActivity.class,
                new Intent().putExtra("activityId", "103").putExtra("skuId", "1031")).setup().get();
        list2.findViewById(R.id.txt_not_signed).performClick();
        waitFor(() -> !texts(list2.getWindow().getDecorView()).contains("13700000009"));
        list2.findViewById(R.id.txt_signed).performClick();
        waitFor(() -> texts(list2.getWindow().getDecorView()).contains("13700000009"));

        // A second scan of the same ticket, from the home scan button (no slot chosen): already
        // signed, with the time of the first.
        Intent home = result(Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra(ScanActivity.EXTRA_CODE, tno)).setup().get());
        ScanQrCodeEntityWrapper again = (ScanQrCodeEntityWrapper) home.getSerializableExtra("scanQrCodeEntityWrapper");
        assertEquals(101, again.getMsgCode());
        assertEquals("该票已签到", again.getMessage());
        assertTrue(again.getResult().getLastTimeCheck() != null);

        // A wrong code opens the error screen with the server's message.
        Intent error = scan("T999999");
        assertEquals(MovementSignedErrorActivity.class.getName(), error.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MovementSignedErrorActivity.class, error).setup().get();
        assertEquals("无效的二维码", ((TextView) screen.findViewById(R.id.txt_msg)).getText().toString());
        screen.findViewById(R.id.txt_ok).performClick();
        assertTrue(screen.isFinishing());
    }
}
