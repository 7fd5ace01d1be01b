/*
 * One request to the server stand-in (see StubServer): the JSON body the client posted and the
 * signed-in user its token names.
 */
package com.melnevik.gpoint.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Req {
    final Store store;
    final JsonObject body;

    Req(Store store, JsonObject body) {
        this.store = store;
        this.body = body;
    }

    String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    boolean flag(String key) {
        String s = str(key);
        return "true".equals(s) || "1".equals(s);
    }

    JsonArray list(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The user the token belongs to, or null. */
    JsonObject userOrNull() {
        Integer id = store.sessions.get(str("token"));
        return id == null ? null : store.users.get(id);
    }

    /** The signed-in user; without a live session the answer is 800, which signs the app out. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null)
            throw new StubServer.Fail(800, "登录已失效，请重新登录");
        return u;
    }

    int page() {
        return Math.max(num("page", 1), 1);
    }

    int size() {
        int s = num("size", 20);
        return s <= 0 ? 20 : s;
    }
}
