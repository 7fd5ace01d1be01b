/*
 * JSON building helpers of the server stand-in (see StubServer).
 */
package com.melnevik.gpoint.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Json {
    private static final Gson GSON = new Gson();

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys)
            if (from.has(k))
                o.add(k, from.get(k).deepCopy());
        return o;
    }

    /** One page of a list as the client's paged wrappers read it: totalSize and data. */
    static JsonObject page(Req r, List<JsonObject> all) {
        JsonArray data = new JsonArray();
        int from = (r.page() - 1) * r.size();
        for (int i = from; i < all.size() && i < from + r.size(); i++)
            data.add(all.get(i));
        return o("totalSize", all.size(), "data", data);
    }

    static String num(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
