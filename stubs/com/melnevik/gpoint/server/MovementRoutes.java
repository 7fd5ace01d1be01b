/*
 * Movement paths of the server stand-in (see StubServer): system params, cities, home, search,
 * detail, time slots, published and favourite lists, reviews, cancel reasons, finish and cancel.
 */
package com.melnevik.gpoint.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static com.melnevik.gpoint.server.Json.o;

final class MovementRoutes {

    static void register(StubServer s) {
        s.route("/getParams", r -> o("crowd", r.store.seed.get("crowds"), "category", r.store.seed.get("categories"),
                "sysTime", Store.now()));
        s.route("/queryCity", r -> o("data", r.store.seed.get("cities")));
        s.route("/ad/index", MovementRoutes::home);
        s.route("/redirect/search", MovementRoutes::search);
        s.route("/activity/detail", r -> detail(r, r.store.movement(r.num("activityId", -1))));
        s.route("/activity/skuDetail", r -> skuExt(r.store, r.store.sku(r.num("skuId", -1))));
        s.route("/activity/myActivity", r -> published(r, r.user(), -1));
        s.route("/activity/playerActivity", r -> published(r, UserRoutes.player(r), r.num("end", 0)));
        s.route("/redirect/myInterest", MovementRoutes::interests);
        s.route("/redirect/interest", MovementRoutes::interest);
        s.route("/redirect/isInterest", r -> o("enabled", r.store.interests.contains(r.user().get("userId") + ":"
                + r.store.movement(r.num("activityId", -1)).get("activityId"))));
        s.route("/redirect/reasonList", MovementRoutes::reasons);
        s.route("/redirect/activityAppraise", r -> reviews(r, "activityId", r.store.movement(r.num("activityId", -1)).get("activityId").getAsInt()));
        s.route("/redirect/playerAppraise", r -> reviews(r, "playerId", UserRoutes.player(r).get("userId").getAsInt()));
        s.route("/redirect/finishActivity", MovementRoutes::finish);
        s.route("/redirect/cancelActivity", MovementRoutes::cancel);
    }

    static int id(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    /** Open time slots still to come. */
    static List<JsonObject> openSkus(Store st, JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (id(sku, "status") == 0 && Store.parse(sku.get("startTime").getAsString()).after(new Date()))
                list.add(sku);
        }
        return list;
    }

    static int left(Store st, JsonObject sku) {
        return Math.max(id(sku, "stock") - st.sold(id(sku, "skuId"), 0), 0);
    }

    /** A movement as the lists show it. */
    static JsonObject card(Req r, JsonObject m) {
        Store st = r.store;
        List<JsonObject> open = openSkus(st, m);
        double min = Double.MAX_VALUE, max = 0;
        int seats = 0;
        for (JsonObject sku : open) {
            seats += left(st, sku);
            for (JsonElement f : sku.getAsJsonArray("fees")) {
                double p = f.getAsJsonObject().get("price").getAsDouble();
                min = Math.min(min, p);
                max = Math.max(max, p);
            }
        }
        if (open.isEmpty())
            min = 0;
        JsonObject c = Json.copy(m, "activityId", "name", "title", "category", "landmark", "location",
                "longitude", "latitude", "marketPrice", "shortDesc");
        c.add("posterUrlFull", m.get("poster"));
        c.addProperty("listMiniPrice", min);
        c.addProperty("priceRange", max == 0 ? "免费" : min == max ? "￥" + Json.num(min) : "￥" + Json.num(min) + "-" + Json.num(max));
        JsonObject first = open.isEmpty() ? lastSku(m) : open.get(0);
        c.add("startTime", first.get("startTime"));
        int buy = open.isEmpty() ? 3 : seats == 0 ? 2 : 1;
        c.addProperty("buyStatus", buy);
        c.addProperty("statusMsg", buy == 1 ? "立即购票" : buy == 2 ? "已售罄" : "活动已结束");
        c.addProperty("soldOutImg", buy == 2 ? st.baseUrl + "/img/sold-out.png" : "");
        JsonObject p = st.users.get(id(m, "playerId"));
        c.add("publisher", UserRoutes.member(p));
        JsonObject u = r.userOrNull();
        c.addProperty("isFavorite", u != null && st.interests.contains(u.get("userId") + ":" + m.get("activityId")));
        return c;
    }

    static JsonObject lastSku(JsonObject m) {
        JsonArray skus = m.getAsJsonArray("skus");
        return skus.get(skus.size() - 1).getAsJsonObject();
    }

    static Object home(Req r) {
        String city = r.str("cityCode");
        JsonArray hots = new JsonArray();
        for (JsonObject m : r.store.movements.values())
            if ((city.isEmpty() || city.equals(m.get("city").getAsString())) && id(m, "hot") == 1 && !openSkus(r.store, m).isEmpty())
                hots.add(card(r, m));
        JsonObject ex = r.store.seed.getAsJsonObject("exclusive");
        return o("hots", hots, "ads", ofCity(r.store.seed.getAsJsonArray("ads"), city), "exclusive",
                o("name", ex.get("name"), "result", ofCity(ex.getAsJsonArray("items"), city)));
    }

    /** The ads kept for a city (all of them when no city is asked for). */
    static JsonArray ofCity(JsonArray ads, String city) {
        JsonArray list = new JsonArray();
        for (JsonElement e : ads)
            if (city.isEmpty() || city.equals(e.getAsJsonObject().get("city").getAsString()))
                list.add(e);
        return list;
    }

    static Object search(Req r) {
        String city = r.str("city"), key = r.str("keyword");
        JsonArray days = r.list("day"), cats = r.list("categoryId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : r.store.movements.values()) {
            List<JsonObject> open = openSkus(r.store, m);
            if (open.isEmpty() || !city.isEmpty() && !city.equals(m.get("city").getAsString()))
                continue;
            if (!key.isEmpty() && !(m.get("name").getAsString() + m.get("title").getAsString() + m.get("landmark").getAsString()).contains(key))
                continue;
            if (cats.size() > 0 && !cats.contains(m.get("category")))
                continue;
            boolean onDay = days.size() == 0;
            for (JsonObject sku : open)
                for (JsonElement d : days)
                    onDay |= sku.get("startTime").getAsString().startsWith(d.getAsString());
            if (onDay)
                list.add(card(r, m));
        }
        if (list.isEmpty())
            return o("totalSize", 0, "data", recommended(r, city));
        return Json.page(r, list);
    }

    /** What a search that finds nothing recommends: the city's open movements, a page of them. */
    static JsonArray recommended(Req r, String city) {
        JsonArray list = new JsonArray();
        for (JsonObject m : r.store.movements.values())
            if (list.size() < r.size() && (city.isEmpty() || city.equals(m.get("city").getAsString())) && !openSkus(r.store, m).isEmpty())
                list.add(card(r, m));
        return list;
    }

    static JsonObject review(Store st, JsonObject rv) {
        JsonObject u = st.users.get(id(rv, "userId"));
        JsonObject user = UserRoutes.member(u);
        return o("appraiseId", id(rv, "reviewId"), "activityId", id(rv, "activityId"), "userId", id(rv, "userId"),
                "activityName", st.movements.get(id(rv, "activityId")).get("name").getAsString(),
                "activityComment", rv.get("comment").getAsString(), "grade", id(rv, "grade"),
                "commentTime", rv.get("time").getAsString(), "userNickname", u.get("nickname").getAsString(),
                "avatarImg", u.get("avatarImg").getAsString(), "user", user);
    }

    static List<JsonObject> reviewList(Store st, String key, int id) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.reviews.size() - 1; i >= 0; i--)
            if (id(st.reviews.get(i), key) == id)
                list.add(review(st, st.reviews.get(i)));
        return list;
    }

    static Object reviews(Req r, String key, int id) {
        return Json.page(r, reviewList(r.store, key, id));
    }

    static Object detail(Req r, JsonObject m) {
        Store st = r.store;
        JsonObject d = card(r, m);
        for (String k : new String[] {"inclusion", "joinTypeStr", "ifInsurance", "insurance"})
            if (m.has(k))
                d.add(k, m.get(k));
        d.add("feeContainImgList", m.get("photos"));
        d.addProperty("introductionUrl", st.baseUrl + "/intro/" + m.get("activityId"));
        d.addProperty("shareUrl", st.baseUrl + "/intro/" + m.get("activityId"));
        JsonArray times = new JsonArray();
        JsonObject day = null;
        for (JsonObject sku : openSkus(st, m)) {
            String date = sku.get("startTime").getAsString().substring(0, 10);
            if (day == null || !date.equals(day.get("startTime").getAsString())) {
                day = o("startTime", date, "skus", new JsonArray());
                times.add(day);
            }
            day.getAsJsonArray("skus").add(skuExt(st, sku));
        }
        d.add("activitySkuDetails", times);
        d.add("playerInfo", UserRoutes.userInfo(st, st.users.get(id(m, "playerId"))));
        List<JsonObject> reviews = reviewList(st, "activityId", id(m, "activityId"));
        JsonArray first = new JsonArray();
        for (int i = 0; i < reviews.size() && i < 3; i++)
            first.add(reviews.get(i));
        d.add("appraises", first);
        d.addProperty("appraiseTotalSize", reviews.size());
        return d;
    }

    /** A time slot with its fees and the seats left, as the booking screens read it. */
    static JsonObject skuExt(Store st, JsonObject sku) {
        JsonObject x = Json.copy(sku, "skuId", "activityId", "startTime", "endTime", "status");
        x.addProperty("stock", left(st, sku));
        x.addProperty("endSignDate", sku.get("startTime").getAsString());
        JsonArray fees = new JsonArray();
        for (JsonElement e : sku.getAsJsonArray("fees")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject fee = Json.copy(f, "feeId", "feeName", "price", "unitNum", "feeNote");
            fee.addProperty("skuId", id(sku, "skuId"));
            fee.addProperty("stock", id(f, "stock") < 0 ? -1 : Math.max(id(f, "stock") - st.sold(id(sku, "skuId"), id(f, "feeId")), 0));
            fees.add(fee);
        }
        x.add("activitySkuFees", fees);
        return x;
    }

    /** A time slot as the organiser's lists count it. */
    static JsonObject skuCount(Store st, JsonObject sku) {
        int users = 0;
        double total = 0;
        for (JsonObject o : st.orders.values())
            if (id(o, "skuId") == id(sku, "skuId") && (id(o, "status") == 2 || id(o, "status") == 4)) {
                users += OrderRoutes.seats(o);
                total += o.get("total").getAsDouble();
            }
        return o("activityId", id(sku, "activityId"), "skuId", id(sku, "skuId"), "startTime", sku.get("startTime").getAsString(),
                "userCount", users, "totalPrice", total);
    }

    /** Movements an organiser published; end 0 lists those still running, 1 those ended, -1 all. */
    static Object published(Req r, JsonObject player, int end) {
        Store st = r.store;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : st.movements.values()) {
            if (id(m, "playerId") != id(player, "userId"))
                continue;
            boolean running = !openSkus(st, m).isEmpty();
            if (end == 0 && !running || end == 1 && running)
                continue;
            JsonObject c = card(r, m);
            JsonArray all = new JsonArray(), open = new JsonArray(), future = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                all.add(skuCount(st, sku));
                if (id(sku, "status") == 0) {
                    open.add(skuCount(st, sku));
                    if (Store.parse(sku.get("startTime").getAsString()).after(new Date()))
                        future.add(skuCount(st, sku));
                }
            }
            c.add("allSku", all);
            c.add("qrCodeSku", open);
            c.add("endSku", open.deepCopy());
            c.add("cancelSku", future);
            list.add(c);
        }
        return Json.page(r, list);
    }

    static Object interests(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = new ArrayList<>();
        String prefix = u.get("userId") + ":";
        for (String f : r.store.interests)
            if (f.startsWith(prefix))
                list.add(card(r, r.store.movements.get(Integer.parseInt(f.substring(prefix.length())))));
        return Json.page(r, list);
    }

    static Object interest(Req r) {
        JsonObject u = r.user();
        JsonObject m = r.store.movement(r.num("activityId", -1));
        String key = u.get("userId") + ":" + m.get("activityId");
        boolean on = r.flag("enabled");
        if (on)
            r.store.interests.add(key);
        else
            r.store.interests.remove(key);
        return new StubServer.Msg(on ? "已收藏" : "已取消收藏", o("enabled", on));
    }

    static Object reasons(Req r) {
        int type = r.num("type", 1);
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.seed.getAsJsonArray("cancelReasons"))
            if (id(e.getAsJsonObject(), "type") == type) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("status", 1);
                list.add(c);
            }
        return list;
    }

    /** A time slot of the organiser's own movement. */
    static JsonObject ownSkuAny(Req r) {
        JsonObject u = r.user();
        JsonObject sku = r.store.sku(r.num("skuId", -1));
        if (id(r.store.movements.get(id(sku, "activityId")), "playerId") != id(u, "userId"))
            throw new StubServer.Fail(403, "只有活动发布者可以操作");
        return sku;
    }

    /** The organiser's own open time slot. */
    static JsonObject ownSku(Req r) {
        JsonObject sku = ownSkuAny(r);
        if (id(sku, "status") != 0)
            throw new StubServer.Fail(402, id(sku, "status") == 1 ? "该场次已结束" : "该场次已取消");
        return sku;
    }

    static void eachOrder(Store st, JsonObject sku, Predicate<JsonObject> f) {
        for (JsonObject o : st.orders.values())
            if (id(o, "skuId") == id(sku, "skuId"))
                f.test(o);
    }

    static Object finish(Req r) {
        JsonObject sku = ownSku(r);
        sku.addProperty("status", 1);
        String name = r.store.movements.get(id(sku, "activityId")).get("name").getAsString();
        eachOrder(r.store, sku, o -> {
            if (id(o, "status") == 2) {
                o.addProperty("status", 4);
                r.store.message(id(o, "userId"), 1, "“" + name + "”已结束，快去评价吧", o.get("tno").getAsString());
            } else if (id(o, "status") == 1)
                o.addProperty("status", 3);
            return true;
        });
        return new StubServer.Msg("活动已结束", null);
    }

    static Object cancel(Req r) {
        JsonObject sku = ownSku(r);
        sku.addProperty("status", 2);
        String name = r.store.movements.get(id(sku, "activityId")).get("name").getAsString();
        String why = r.str("name") + (r.str("content").isEmpty() ? "" : "：" + r.str("content"));
        eachOrder(r.store, sku, o -> {
            int st = id(o, "status");
            if (st == 1 || st == 2) {
                o.addProperty("status", st == 2 ? 5 : 3);
                o.addProperty("cancelReason", why);
                r.store.message(id(o, "userId"), 1, "“" + name + "”已被发起人取消（" + why + "）"
                        + (st == 2 ? "，款项将原路退回" : ""), o.get("tno").getAsString());
            }
            return true;
        });
        return new StubServer.Msg("活动已取消", null);
    }
}
