package com.melnevik.gpoint;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnevik.gpoint.cache.PrefsCache;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.server.StubServer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The server stand-in for tests: started once on a free loopback port, the app pointed at it, and
 * its seed read for what the screens should show.
 */
public final class StandIn {
    private static StubServer server;
    private static JsonObject seed;

    /**
     * Starts the stand-in once, on the project's seed plus a page and a bit more of outdoor
     * movements in Guangzhou (made here, so paging has something to page), and points the app at it.
     */
    static synchronized String start() {
        try {
            // The server and seed are made only on the first call; later calls reuse both, and
            // start is synchronized so two tests cannot both build them.
            if (server == null) {
                try (FileReader in = new FileReader("stubs/server-seed.json")) {
                    seed = JsonParser.parseReader(in).getAsJsonObject();
                }
                JsonArray movements = seed.getAsJsonArray("movements");
                // Copies the seed's first movement, so the extra ones share its city and category
                // and show up in the same lists.
                JsonObject model = movements.get(0).getAsJsonObject();
                for (int i = 1; i <= 23; i++) {
                    JsonObject m = model.deepCopy();
                    // Ids run 2001 to 2023.
                    m.addProperty("activityId", 2000 + i);
                    m.addProperty("name", "周末徒步第" + i + "队");
                    m.addProperty("hot", 0);
                    int n = 0;
                    for (JsonElement sku : m.getAsJsonArray("skus")) {
                        // Sku ids are 20000 + i*10 + n; for example, the second sku of copy 3 gets
                        // 20031. They stay distinct only while a movement has at most ten skus.
                        sku.getAsJsonObject().addProperty("skuId", 20000 + i * 10 + n++);
                    }
                    movements.add(m);
                }
                File file = new File("target/home-test-seed.json");
                // Creates target/ if it is missing, or the FileWriter would fail.
                file.getParentFile().mkdirs();
                try (FileWriter out = new FileWriter(file)) {
                    out.write(seed.toString());
                }
                // Set before the server starts, so the start has the extended seed's path.
                System.setProperty("gpoint.seed", file.getPath());
                // Port 0 takes any free port.
                server = StubServer.start(0);
            }
        } catch (IOException e) {
            // Thrown before server is assigned, so the next call tries again from the file.
            throw new IllegalStateException(e);
        }
        return point(server);
    }

    /** A stand-in of its own, on a free port, the app pointed at it; the caller stops it. */
    public static StubServer fresh() throws IOException {
        StubServer s = StubServer.start(0);
        point(s);
        return s;
    }

    /** Points the app at the stand-in; returns its address. */
    public static String point(StubServer s) {
        System.setProperty("gpoint.server", s.baseUrl());
        // The assignment's value is returned, so appId and the result are both the base URL.
        return AppConstants.appId = s.baseUrl();
    }

    /**
     * A new process for the app: Robolectric makes a new application for each test but keeps the
     * app's static objects, so the preferences cache made for an earlier test is dropped.
     */
    static void freshProcess() {
        try {
            // Found by name; renaming the field makes this throw IllegalStateException.
            Field instance = PrefsCache.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** On the code sign-in form on top (the "mine" tab's, 登录's), signs in with the code the stand-in sends. */
    static void signIn(AppHost host, StubServer server, String phone) {
        host.waitFor(() -> host.type("#edt_phone", phone));
        host.tapOrFail("#txt_getCode");
        // lastCode is null until the server has sent a code, so the wait keeps trying instead of
        // typing null.
        host.waitFor(() -> server.lastCode(phone) != null && host.type("#edt_code", server.lastCode(phone)));
        host.tapOrFail("#txt_ok");
        host.waitFor(() -> signedIn(phone));
    }

    /** On the password sign-in form on top (密码登录), signs in. */
    public static void signIn(AppHost host, String phone, String password) {
        host.waitFor(() -> host.type("#login_tel_input", phone) && host.type("#login_password_input", password));
        host.tapOrFail("#login_btn");
        host.waitFor(() -> signedIn(phone));
    }

    private static boolean signedIn(String phone) {
        // Checks the phone as well, so a member still signed in from earlier does not end the
        // wait.
        return AppState.getInstance().isLoggedIn() && phone.equals(AppState.getInstance().getMember().getPhone());
    }

    static JsonObject seed() {
        // Ensures the seed is loaded, which starts the server as a side effect.
        start();
        return seed;
    }

    /** Names of the seed's movements of a city (and of a category unless cateId is 0). */
    static List<String> movements(String cityId, int cateId) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("movements")) {
            JsonObject m = e.getAsJsonObject();
            // The city is compared as a string and the category as an int. A cateId of 0 matches
            // every category.
            if (cityId.equals(m.get("city").getAsString()) && (cateId == 0 || m.get("category").getAsInt() == cateId)) {
                names.add(m.get("name").getAsString());
            }
        }
        return names;
    }

    static String cityName(String cityId) {
        for (JsonElement e : seed().getAsJsonArray("cities")) {
            if (cityId.equals(e.getAsJsonObject().get("cityId").getAsString())) {
                return e.getAsJsonObject().get("cityName").getAsString();
            }
        }
        // Null when the seed has no such city.
        return null;
    }

    static JsonArray array(String key) {
        return seed().getAsJsonArray(key);
    }
}
