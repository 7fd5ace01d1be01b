/*
 * Checks how HttpTask hands an EntityWrapper reply to its callbacks according to msgCode, and what
 * ServiceApi reports for an HTTP 500 compared with a refused connection. run() subclasses HttpTask
 * with a doRequest that returns or throws a given value, starts and joins the thread, then idles
 * the main looper so that callbacks posted there run before the Probe is read. For the provider
 * test, a JDK HttpServer on a free loopback port serves /ok, which answers with code 100 and
 * records the request body, and /broken, which answers 500. request() sends through
 * ServiceApi.requestAsync and polls for either callback.
 */
package com.melnevik.gpoint.model.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.CredentialEntity;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * How HttpTask routes a reply to its callbacks, and how HttpProvider tells a network failure from a
 * server error, against a loopback HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    private static HttpServer server;
    /**
     * Written on the HTTP server's handler thread and read by the test thread, hence volatile.
     */
    private static volatile String lastBody;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the tests later read it from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", ex -> {
            lastBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = "{\"msgCode\":100,\"message\":\"done\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        // A length of -1 sends the 500 status with no body.
        server.createContext("/broken", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Copies the property into AppConstants.appId, which request() uses as the prefix of every
     * path.
     */
    private static void pointAt(String base) {
        System.setProperty("gpoint.server", base);
        AppConstants.appId = System.getProperty("gpoint.server");
    }

    /** Records what reaches the two callbacks. */
    static final class Probe extends ResultCallback<Object> implements ErrorListener {
        Object success;
        String error;
        boolean handledExpiry;

        @Override
        public void onSuccess(Object result) { success = result; }

        @Override
        public void onError(String message) { error = message; }

        @Override
        public boolean handleSessionExpired() { handledExpiry = true; return true; }
    }

    private static EntityWrapper wrapper(int code, String message) {
        // The message is placed into the JSON without escaping, so it must not contain quotes or
        // backslashes.
        return new Gson().fromJson("{\"msgCode\":" + code + ",\"message\":\"" + message + "\"}", EntityWrapper.class);
    }

    private static Probe run(final Object reply, boolean withErrorListener) throws Exception {
        Probe probe = new Probe();
        // The same probe doubles as the error listener only when withErrorListener is set;
        // otherwise null is passed.
        HttpTask<Object> task = new HttpTask<Object>(probe, withErrorListener ? probe : null) {
            @Override
            public Object doRequest() {
                // A RuntimeException passed as the reply is thrown from doRequest, to test how
                // exceptions are turned into messages.
                if (reply instanceof RuntimeException) throw (RuntimeException) reply;
                return reply;
            }
        };
        task.start();
        // join() comes before idle() because the callbacks are posted to the main looper and run
        // only when it is idled.
        task.join();
        shadowOf(Looper.getMainLooper()).idle();
        return probe;
    }

    @Test
    public void codes100And101GoToTheResultCallback() throws Exception {
        EntityWrapper ok = wrapper(100, "ok");
        Probe p = run(ok, true);
        // Codes 100 and 101 both reach onSuccess with the very wrapper returned, not with a copy.
        assertSame(ok, p.success);
        assertNull(p.error);
        EntityWrapper notice = wrapper(101, "notice");
        assertSame(notice, run(notice, true).success);
    }

    @Test
    public void anotherCodeGoesToTheErrorListenerOrElseToTheResultCallback() throws Exception {
        Probe p = run(wrapper(300, "wrong code"), true);
        assertEquals("wrong code", p.error);
        assertNull(p.success);
        EntityWrapper failed = wrapper(300, "wrong code");
        // Without an error listener, a failing code still reaches onSuccess, carrying the wrapper.
        assertSame(failed, run(failed, false).success);
    }

    @Test
    public void code800SignsOutAndTellsTheCurrentActivity() throws Exception {
        CredentialEntity credential = new Gson().fromJson(
                "{\"token\":\"t1\",\"member\":{\"userId\":7,\"nickname\":\"ann\"}}", CredentialEntity.class);
        AppBootstrap app = AppBootstrap.getInstance();
        app.getMemberApi().setCredential(credential);
        assertTrue(AppState.getInstance().isLoggedIn());
        assertEquals("t1", AppState.getInstance().getToken());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers a live activity as the current one before the code-800 reply arrives.
        app.setCurrentActivity(new WeakReference<Activity>(activity));

        Probe p = run(wrapper(800, "signed in elsewhere"), true);

        // Code 800 clears the credential and calls handleSessionExpired, yet still passes the
        // message to onError, and it broadcasts the relogin action.
        assertFalse(AppState.getInstance().isLoggedIn());
        assertNull(app.getMemberApi().getCredential());
        assertTrue(p.handledExpiry);
        assertEquals("signed in elsewhere", p.error);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.melnevik.gpoint.action.broadcast.relogin", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void nullResultAndExceptionsBecomeErrorMessages() throws Exception {
        // A null result, a NetworkException, a ServerException and any other exception each map to
        // their own message; with no error listener, a null result leaves success null.
        assertEquals("服务器异常", run(null, true).error);
        assertEquals("网络不可用！", run(new NetworkException(new Exception()), true).error);
        assertEquals("服务器繁忙！", run(new ServerException(new Exception()), true).error);
        assertEquals("未知错误!", run(new IllegalStateException(), true).error);
        assertNull(run(null, false).success);
    }

    private static final class Reply extends ResponseCallback<EntityWrapper> {
        /**
         * Fields are polled by request() until either callback sets one.
         */
        volatile Object success;
        volatile String error;

        @Override
        public void onSuccess(EntityWrapper value) { success = value; }

        @Override
        public void onError(String errorMessage) { error = errorMessage; }
    }

    private static Reply request(String path) throws Exception {
        Reply reply = new Reply();
        new ServiceApi(AppBootstrap.getInstance()).requestAsync(AppConstants.appId + path,
                new HashMap<String, Object>(), reply, null);
        // Polls at most 500 times, with a real 10 ms sleep and a looper idle each time, about 5 s
        // in all, until one callback has fired.
        for (int i = 0; i < 500 && reply.success == null && reply.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply;
    }

    @Test
    public void providerTellsNetworkFailureFromServerError() throws Exception {
        pointAt("http://127.0.0.1:" + server.getAddress().getPort());
        Reply ok = request("/ok");
        assertEquals("done", ((EntityWrapper) ok.success).getMessage());
        // The request body ServiceApi sends must include a clientInfo field.
        assertTrue(lastBody.contains("\"clientInfo\""));
        assertEquals("服务器繁忙！", request("/broken").error);

        // Binds port 0 to learn a free port, then closes the socket, so nothing listens there and
        // the connection is refused, which must be reported as the network failure message.
        int freePort;
        try (ServerSocket s = new ServerSocket(0)) { freePort = s.getLocalPort(); }
        pointAt("http://127.0.0.1:" + freePort);
        assertEquals("网络不可用！", request("/ok").error);
    }
}
