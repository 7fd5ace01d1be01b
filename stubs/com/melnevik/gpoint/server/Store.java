/*
 * In-memory state of the server stand-in (see StubServer), seeded from stubs/server-seed.json (or
 * the file named by the system property gpoint.seed): users and sessions, sent verify codes,
 * movements with their time slots (skus) and fees, orders, favourites, follows, reviews, system
 * messages, coupons, insurance members and feedback.
 */
package com.melnevik.gpoint.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {
    final String baseUrl;
    final JsonObject seed;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, JsonObject> movements = new LinkedHashMap<>();
    final Map<Integer, JsonObject> skus = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Set<String> interests = new LinkedHashSet<>();
    final Set<String> follows = new LinkedHashSet<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> members = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** Fixed seed: the same steps give the same codes and ticket numbers each run (a ticket read in one run scans in the next). */
    final Random random = new Random(1);
    int nextId = 1000;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        String prop = System.getProperty("gpoint.seed");
        Path file = Paths.get(prop != null ? prop : "stubs/server-seed.json");
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        seed = (JsonObject) links(JsonParser.parseString(text));
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("password", md5(u.get("password").getAsString()));
            users.put(u.get("userId").getAsInt(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("movements")) {
            JsonObject m = e.getAsJsonObject();
            movements.put(m.get("activityId").getAsInt(), m);
            for (JsonElement s : m.getAsJsonArray("skus")) {
                JsonObject sku = s.getAsJsonObject();
                sku.addProperty("activityId", m.get("activityId").getAsInt());
                sku.addProperty("startTime", dayTime(sku.get("day").getAsInt(), sku.get("start").getAsString()));
                sku.addProperty("endTime", dayTime(sku.get("day").getAsInt(), sku.get("end").getAsString()));
                if (!sku.has("status"))
                    sku.addProperty("status", 0);
                skus.put(sku.get("skuId").getAsInt(), sku);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("createTime", now());
            o.addProperty("payTime", now());
            o.addProperty("orderId", newId());
            o.addProperty("cardCodeId", 0);
            o.addProperty("couponTitle", "");
            o.addProperty("insuranceName", "");
            orders.put(o.get("tno").getAsString(), o);
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("time", dayTime(r.get("day").getAsInt(), "20:00"));
            reviews.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("follows"))
            follows.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("members"))
            members.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("coupons"))
            coupons.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject msg = e.getAsJsonObject();
            msg.addProperty("time", now());
            messages.add(msg);
        }
    }

    /** Image paths of the seed ("/img/...") are served by the stand-in itself. */
    private JsonElement links(JsonElement e) {
        if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                en.setValue(links(en.getValue()));
        else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++)
                a.set(i, links(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/"))
            return new JsonPrimitive(baseUrl + e.getAsString());
        return e;
    }

    int newId() {
        return ++nextId;
    }

    JsonObject movement(int id) {
        JsonObject m = movements.get(id);
        if (m == null)
            throw new StubServer.Fail(300, "活动不存在");
        return m;
    }

    JsonObject sku(int id) {
        JsonObject s = skus.get(id);
        if (s == null)
            throw new StubServer.Fail(300, "活动场次不存在");
        return s;
    }

    JsonObject order(String tno) {
        JsonObject o = orders.get(tno);
        if (o == null)
            throw new StubServer.Fail(300, "订单不存在");
        return o;
    }

    /**
     * The payment service's notice that an order was paid: the service tells the server on its own,
     * so no path answers it (the app can't send it); an unpaid order becomes paid.
     */
    void paid(String tno) {
        JsonObject o = order(tno);
        if (o.get("status").getAsInt() == 1) {
            o.addProperty("status", 2);
            o.addProperty("payTime", now());
        }
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values())
            if (phone.equals(u.get("phone").getAsString()))
                return u;
        return null;
    }

    /** Checks and uses up the code last sent to the phone. */
    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone)))
            throw new StubServer.Fail(203, "验证码错误");
        codes.remove(phone);
    }

    String login(JsonObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, user.get("userId").getAsInt());
        return token;
    }

    void message(int userId, int type, String content, String dataKey) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", newId());
        m.addProperty("userId", userId);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("dataKey", dataKey);
        m.addProperty("time", now());
        m.addProperty("read", false);
        messages.add(m);
    }

    /** Seats taken in a time slot by orders that are not cancelled or refunded. */
    int sold(int skuId, int feeId) {
        int n = 0;
        for (JsonObject o : orders.values()) {
            int st = o.get("status").getAsInt();
            if (o.get("skuId").getAsInt() != skuId || st == 3 || st == 5)
                continue;
            for (JsonElement f : o.getAsJsonArray("fees")) {
                JsonObject fee = f.getAsJsonObject();
                if (feeId == 0 || fee.get("feeId").getAsInt() == feeId)
                    n += fee.get("buyNum").getAsInt() * fee.get("unitNum").getAsInt();
            }
        }
        return n;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as the client sends it matches the stored hash whether or not it came hashed. */
    static boolean passwordMatches(JsonObject user, String sent) {
        String stored = user.get("password").getAsString();
        return stored.equals(sent) || stored.equals(md5(sent));
    }

    static String hash(String sent) {
        return sent.matches("[0-9a-f]{32}") ? sent : md5(sent);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Today plus the given days, at the given "HH:mm". */
    static String dayTime(int days, String hhmm) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + hhmm + ":00";
    }

    static Date parse(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s);
        } catch (Exception e) {
            return new Date(0);
        }
    }
}
