/*
 * Stand-in for the app's server, for the tests and the start command: a small HTTP server on the
 * JDK's com.sun.net.httpserver that answers every path the client posts to (AppConstants.appId +
 * path) with the JSON its entity classes read. State is kept in memory (Store), seeded from
 * stubs/server-seed.json; each answer is worked out from that state and the request.
 * Tests and the start command run it in-process (start(0), baseUrl(), stop()); run alone from the
 * project root with
 *   mvn -B -q test-compile exec:exec -Dexec.executable=java "-Dexec.args=-cp %classpath com.melnevik.gpoint.server.StubServer 8080"
 */
package com.melnevik.gpoint.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public final class StubServer {

    /** An answer other than success: msgCode and message as the client's wrappers read them. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final String baseUrl;
    final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(baseUrl);
        UserRoutes.register(this);
        MovementRoutes.register(this);
        OrderRoutes.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verify code "sent" to a phone (no SMS here), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Tells the server that an order was paid, as the payment service's notice would (tests only). */
    public void paid(String tno) {
        synchronized (store) {
            store.paid(tno);
        }
    }

    /** The feedback posted so far (phone, question, userId). */
    public List<JsonObject> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.feedback);
        }
    }

    void route(String path, Function<Req, Object> route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/img/")) {
                out = image(path);
                type = "image/png";
            } else if (page(path) != null) {
                out = page(path).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Function<Req, Object> route = routes.get(path);
                if (route == null) {
                    status = 404;
                    out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = answer(route, body(ex.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(Function<Req, Object> route, JsonObject body) {
        JsonObject reply = new JsonObject();
        synchronized (store) {
            try {
                Object result = route.apply(new Req(store, body));
                reply.addProperty("msgCode", 100);
                reply.addProperty("message", result instanceof Msg ? ((Msg) result).text : "成功");
                if (result instanceof Msg)
                    result = ((Msg) result).result;
                if (result != null)
                    reply.add("result", GSON.toJsonTree(result));
            } catch (Fail f) {
                reply.addProperty("msgCode", f.code);
                reply.addProperty("message", f.getMessage());
                if (f instanceof FailWith)
                    reply.add("result", GSON.toJsonTree(((FailWith) f).result));
            }
        }
        return GSON.toJson(reply);
    }

    /** A success answer with its own message. */
    static final class Msg {
        final String text;
        final Object result;

        Msg(String text, Object result) {
            this.text = text;
            this.result = result;
        }
    }

    /** A failure answer that still carries a result (the scan screen reads it). */
    static final class FailWith extends Fail {
        final Object result;

        FailWith(int code, String message, Object result) {
            super(code, message);
            this.result = result;
        }
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty())
            return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * The web pages the app opens on this host (appSecret defaults to it): a movement's introduction
     * and share page, the terms page and the invite page; null for any other path.
     */
    private String page(String path) {
        String title, text;
        synchronized (store) {
            if (path.matches("/intro/\\d+")) {
                JsonObject m = store.movements.get(Integer.parseInt(path.substring(7)));
                if (m == null)
                    return null;
                title = m.get("name").getAsString();
                text = m.get("intro").getAsString();
            } else if (path.equals("/activity/abouterms")) {
                title = "用户协议";
                text = store.seed.get("terms").getAsString();
            } else if (path.startsWith("/promotion/invite/")) {
                title = store.seed.getAsJsonObject("invite").get("shareTitle").getAsString();
                text = store.seed.getAsJsonObject("invite").get("shareContent").getAsString().replace("{code}", path.substring(18));
            } else
                return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>"
                + text + "</p></body></html>";
    }

    /** A small plain PNG, its colour taken from the name, for the image URLs of the seed. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 64, 40);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
