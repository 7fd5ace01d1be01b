/*
 * Order paths of the server stand-in (see StubServer): booking check, create, list, detail, QR
 * code, cancel, pay parameters (no path pays an order: the payment service's notice, Store.paid,
 * does), coupons for an order, reviews, and the organiser's sign-in, order and takings lists.
 */
package com.melnevik.gpoint.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.melnevik.gpoint.server.Json.o;
import static com.melnevik.gpoint.server.MovementRoutes.id;

final class OrderRoutes {

    static final String[] STATUS = {"", "待付款", "已付款", "已取消", "已完成", "已退款"};

    static void register(StubServer s) {
        s.route("/redirect/addMyJoin", OrderRoutes::addMyJoin);
        s.route("/redirect/createOrder", OrderRoutes::create);
        s.route("/redirect/userOrder", OrderRoutes::userOrders);
        s.route("/order/orderInfoWithPromotion", r -> info(r.store, own(r, true)));
        s.route("/redirect/createQrCode", OrderRoutes::qrCode);
        s.route("/redirect/cancelOrder", OrderRoutes::cancel);
        s.route("/redirect/aliPrepay", r -> prepay(r, false));
        s.route("/redirect/wxPrepay", r -> prepay(r, true));
        s.route("/promotion/codeList4Order", r -> UserRoutes.coupons(r, r.user(), fees(r, r.store.sku(r.num("skuId", -1)), false)[0]));
        s.route("/promotion/submitCardCode", OrderRoutes::submitCardCode);
        s.route("/redirect/appraise", OrderRoutes::appraise);
        s.route("/redirect/scanQrCode", OrderRoutes::scan);
        s.route("/redirect/getSigned", r -> signList(r, true));
        s.route("/redirect/getUnsigned", r -> signList(r, false));
        s.route("/order/getActivityOrderList", OrderRoutes::skuOrders);
        s.route("/order/getActivityPaidData", OrderRoutes::paidData);
    }

    static int seats(JsonObject o) {
        int n = 0;
        for (JsonElement f : o.getAsJsonArray("fees"))
            n += id(f.getAsJsonObject(), "buyNum") * id(f.getAsJsonObject(), "unitNum");
        return n;
    }

    static int tickets(JsonObject o) {
        int n = 0;
        for (JsonElement f : o.getAsJsonArray("fees"))
            n += id(f.getAsJsonObject(), "buyNum");
        return n;
    }

    static boolean active(JsonObject o) {
        int st = id(o, "status");
        return st == 1 || st == 2 || st == 4;
    }

    /** The caller's own order, by tno (or orderId). */
    static JsonObject own(Req r) {
        return own(r, false);
    }

    /** As own(r); with organiser, also an order of a movement the caller organises (to read it). */
    static JsonObject own(Req r, boolean organiser) {
        JsonObject u = r.user();
        String key = r.str("tno").isEmpty() ? r.str("orderId") : r.str("tno");
        JsonObject o = r.store.orders.get(key);
        for (JsonObject x : r.store.orders.values())
            if (o == null && key.equals("" + x.get("orderId")))
                o = x;
        if (o == null || id(o, "userId") != id(u, "userId")
                && !(organiser && id(r.store.movements.get(id(o, "activityId")), "playerId") == id(u, "userId")))
            throw new StubServer.Fail(300, "订单不存在");
        return o;
    }

    /** Tickets the user may still buy for a movement; -1 means no limit. */
    static int limitLeft(Store st, JsonObject u, JsonObject m) {
        int limit = id(m, "limitBuyNum");
        if (limit < 0)
            return -1;
        for (JsonObject o : st.orders.values())
            if (id(o, "userId") == id(u, "userId") && id(o, "activityId") == id(m, "activityId") && active(o))
                limit -= tickets(o);
        return Math.max(limit, 0);
    }

    static Object addMyJoin(Req r) {
        JsonObject u = r.user();
        JsonObject m = r.store.movement(r.num("activityId", -1));
        if (MovementRoutes.openSkus(r.store, m).isEmpty())
            throw new StubServer.Fail(402, "活动已结束");
        int left = limitLeft(r.store, u, m);
        String token = Long.toHexString(r.store.random.nextLong());
        u.addProperty("orderToken", token);
        return o("limitBuyNum", left, "errorTip", left == 0 ? "每人限购" + m.get("limitBuyNum") + "张，您已达到上限"
                : "每人限购" + m.get("limitBuyNum") + "张", "orderToken", token, "canUseCoupon", id(m, "canUseCoupon"));
    }

    /**
     * The chosen fees of a time slot at the slot's own prices: [total, seats, tickets]; given lines,
     * the order lines are added to it; with check, each fee's seats left are checked.
     */
    static double[] fees(Req r, JsonObject sku, boolean check, JsonArray... lines) {
        double total = 0;
        int seats = 0, tickets = 0;
        for (JsonElement e : r.list("skuFees")) {
            JsonObject sent = e.getAsJsonObject();
            int buy = sent.has("buyNum") ? sent.get("buyNum").getAsInt() : 0;
            if (buy <= 0)
                continue;
            JsonObject fee = null;
            for (JsonElement f : sku.getAsJsonArray("fees"))
                if (sent.has("feeId") ? id(f.getAsJsonObject(), "feeId") == sent.get("feeId").getAsInt()
                        : f.getAsJsonObject().get("feeName").equals(sent.get("feeName")))
                    fee = f.getAsJsonObject();
            if (fee == null)
                throw new StubServer.Fail(300, "票种不存在");
            int unit = id(fee, "unitNum");
            if (check && id(fee, "stock") >= 0 && id(fee, "stock") - r.store.sold(id(sku, "skuId"), id(fee, "feeId")) < buy * unit)
                throw new StubServer.Fail(402, fee.get("feeName").getAsString() + "余票不足");
            total += fee.get("price").getAsDouble() * buy;
            seats += buy * unit;
            tickets += buy;
            if (lines.length > 0)
                lines[0].add(o("feeId", id(fee, "feeId"), "feeName", fee.get("feeName").getAsString(),
                        "price", fee.get("price").getAsDouble(), "unitNum", unit, "buyNum", buy));
        }
        return new double[] {total, seats, tickets};
    }

    static JsonObject coupon(Store st, JsonObject u, int id, double total) {
        for (JsonObject c : st.coupons)
            if (id(c, "codeId") == id && id(c, "userId") == id(u, "userId")) {
                if (c.get("used").getAsBoolean())
                    throw new StubServer.Fail(302, "优惠券已使用");
                if (total < c.get("leastCost").getAsDouble())
                    throw new StubServer.Fail(303, "未达到优惠券使用条件（" + UserRoutes.leastText(c) + "）");
                return c;
            }
        throw new StubServer.Fail(301, "优惠券不存在");
    }

    static Object create(Req r) {
        Store st = r.store;
        JsonObject u = r.user();
        JsonObject m = st.movement(r.num("activityId", -1));
        JsonObject sku = st.sku(r.num("skuId", -1));
        if (id(sku, "activityId") != id(m, "activityId") || !MovementRoutes.openSkus(st, m).contains(sku))
            throw new StubServer.Fail(402, "该场次已不能报名");
        if (!r.str("orderToken").isEmpty() && !r.str("orderToken").equals(u.has("orderToken") ? u.get("orderToken").getAsString() : ""))
            throw new StubServer.Fail(401, "订单已提交，请勿重复提交");
        if (!r.str("mobile").matches("1\\d{10}"))
            throw new StubServer.Fail(201, "请填写正确的联系电话");
        JsonArray lines = new JsonArray();
        double[] sum = fees(r, sku, true, lines);
        int seats = (int) sum[1];
        if (seats == 0)
            throw new StubServer.Fail(201, "请选择票数量");
        if (seats > MovementRoutes.left(st, sku))
            throw new StubServer.Fail(402, "余票不足，剩余" + MovementRoutes.left(st, sku) + "个名额");
        int limit = limitLeft(st, u, m);
        if (limit >= 0 && sum[2] > limit)
            throw new StubServer.Fail(402, "每人限购" + m.get("limitBuyNum") + "张");
        boolean insured = r.num("ifInsurance", 0) == 1 && m.get("ifInsurance").getAsBoolean();
        JsonArray members = new JsonArray();
        if (insured) {
            for (JsonElement e : r.list("memberInfos"))
                members.add(Json.copy(e.getAsJsonObject(), "memberId", "name", "idcard", "type"));
            if (members.size() != seats)
                throw new StubServer.Fail(201, "请添加" + seats + "位活动成员的保险信息");
        }
        double total = sum[0], discount = 0;
        String couponTitle = "";
        if (r.num("cardCodeId", 0) != 0) {
            if (id(m, "canUseCoupon") != 1)
                throw new StubServer.Fail(303, "该活动不能使用优惠券");
            JsonObject c = coupon(st, u, r.num("cardCodeId", 0), total);
            c.addProperty("used", true);
            discount = Math.min(total, c.get("codeDiscount").getAsDouble());
            couponTitle = c.get("title").getAsString();
        }
        total -= discount;
        u.remove("orderToken");
        int orderId = st.newId();
        String tno = "T" + orderId + String.format("%04d", st.random.nextInt(10000));
        JsonObject o = o("tno", tno, "orderId", orderId, "userId", id(u, "userId"), "activityId", id(m, "activityId"),
                "skuId", id(sku, "skuId"), "mobile", r.str("mobile"), "status", total == 0 ? 2 : 1, "fees", lines,
                "members", members, "insuranceName", insured ? r.str("insuranceName") : "", "total", total,
                "discount", discount, "cardCodeId", r.num("cardCodeId", 0), "couponTitle", couponTitle,
                "remark", r.str("remark"), "createTime", Store.now(), "payTime", total == 0 ? Store.now() : "",
                "appraised", false);
        st.orders.put(tno, o);
        st.message(id(u, "userId"), 1, "您已成功" + (total == 0 ? "报名" : "下单") + "“" + m.get("name").getAsString() + "”"
                + (total == 0 ? "" : "，请尽快付款"), tno);
        return new StubServer.Msg("下单成功", o("tno", tno, "ifFree", total == 0));
    }

    static String refundText(Store st, JsonObject o, JsonObject m) {
        if (id(o, "status") != 2)
            return "";
        Date start = Store.parse(st.skus.get(id(o, "skuId")).get("startTime").getAsString());
        long limit = start.getTime() - id(m, "endRefundHours") * 3600_000L;
        return limit > System.currentTimeMillis() ? "" : "活动开始前" + m.get("endRefundHours") + "小时内不能退款";
    }

    /** An order as the list shows it. */
    static JsonObject item(Store st, JsonObject o) {
        JsonObject m = st.movements.get(id(o, "activityId"));
        JsonObject sku = st.skus.get(id(o, "skuId"));
        return o("orderId", id(o, "orderId"), "tradeNo", o.get("tno").getAsString(), "activityId", id(m, "activityId"),
                "skuId", id(sku, "skuId"), "activityName", m.get("name").getAsString(), "posterUrl", m.get("poster").getAsString(),
                "startTime", sku.get("startTime").getAsString(), "endTime", sku.get("endTime").getAsString(),
                "buyNum", tickets(o), "price", o.get("total").getAsDouble(), "status", id(o, "status"),
                "statusName", STATUS[id(o, "status")], "ifAppraise", o.get("appraised").getAsBoolean() ? 1 : 0,
                "endRefundTime", id(m, "endRefundHours"), "refundText", refundText(st, o, m),
                "time", o.get("createTime").getAsString(), "mobilephone", o.get("mobile").getAsString());
    }

    static Object userOrders(Req r) {
        JsonObject u = r.user();
        int status = r.num("status", 0);
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(r.store.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            if (id(o, "userId") == id(u, "userId") && (status == 0 || id(o, "status") == status))
                list.add(item(r.store, o));
        }
        return Json.page(r, list);
    }

    /** An order as the detail, pay and result screens show it. */
    static JsonObject info(Store st, JsonObject o) {
        JsonObject m = st.movements.get(id(o, "activityId"));
        JsonObject i = item(st, o);
        i.addProperty("title", m.get("title").getAsString());
        i.addProperty("payTime", o.get("payTime").getAsString());
        i.addProperty("remark", o.get("remark").getAsString());
        i.addProperty("shareUrl", st.baseUrl + "/intro/" + m.get("activityId"));
        i.addProperty("qrCodeUrl", st.baseUrl + "/img/qr-" + o.get("tno").getAsString() + ".png");
        i.addProperty("tips", "<p>请于活动开始前到达：" + m.get("location").getAsString() + "</p><p>凭二维码签到。</p>");
        i.add("orderSkufees", o.get("fees"));
        i.add("orderMembers", o.get("members"));
        JsonArray promos = new JsonArray();
        if (o.get("discount").getAsDouble() > 0)
            promos.add(o("title", o.get("couponTitle").getAsString(), "reduceValue", o.get("discount").getAsDouble()));
        i.add("orderPromotions", promos);
        return i;
    }

    static Object qrCode(Req r) {
        JsonObject o = own(r);
        if (id(o, "status") != 2)
            throw new StubServer.Fail(402, id(o, "status") == 1 ? "订单未付款" : "订单" + STATUS[id(o, "status")]);
        JsonObject q = info(r.store, o);
        q.addProperty("beginDate", q.get("startTime").getAsString());
        return q;
    }

    static Object cancel(Req r) {
        JsonObject o = own(r);
        JsonObject m = r.store.movements.get(id(o, "activityId"));
        int st = id(o, "status");
        if (st != 1 && st != 2)
            throw new StubServer.Fail(402, "订单" + STATUS[st] + "，不能取消");
        if (st == 2 && !refundText(r.store, o, m).isEmpty())
            throw new StubServer.Fail(402, refundText(r.store, o, m));
        o.addProperty("status", st == 2 ? 5 : 3);
        o.addProperty("cancelReason", r.str("name") + (r.str("content").isEmpty() ? "" : "：" + r.str("content")));
        for (JsonObject c : r.store.coupons)
            if (id(c, "codeId") == id(o, "cardCodeId") && st == 1)
                c.addProperty("used", false);
        r.store.message(id(m, "playerId"), 1, "有用户退出了“" + m.get("name").getAsString() + "”", o.get("tno").getAsString());
        return new StubServer.Msg(st == 2 ? "退款申请已提交" : "订单已取消", null);
    }

    static Object prepay(Req r, boolean wx) {
        JsonObject o = own(r);
        if (id(o, "status") != 1)
            throw new StubServer.Fail(402, id(o, "status") == 2 ? "订单已支付" : "订单" + STATUS[id(o, "status")] + "，不能支付");
        String tno = o.get("tno").getAsString();
        String amount = String.format("%.2f", o.get("total").getAsDouble());
        String name = r.store.movements.get(id(o, "activityId")).get("name").getAsString();
        JsonObject sign;
        if (wx) {
            String nonce = Store.md5(tno + r.store.random.nextInt()).substring(0, 16);
            String prepay = "wx" + Store.md5(tno).substring(0, 20);
            String ts = "" + System.currentTimeMillis() / 1000;
            // The WeChat Pay fields here are built without calling WeChat. The prepay id is taken
            // from an MD5 digest of the tno rather than from WeChat Pay's unified order service.
            // The sign is the upper-cased MD5 of prepay id, nonce and time stamp only. WeChat Pay
            // instead signs all the sorted key=value pairs together with the merchant key, so
            // WeChat would not accept this request.
            sign = o("appid", "wxstandin", "partnerid", "1900000001", "prepayid", prepay, "packagestr", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", ts, "sign", Store.md5(prepay + nonce + ts).toUpperCase());
        } else {
            String signStr = "partner=\"2088000000000001\"&out_trade_no=\"" + tno + "\"&subject=\"" + name
                    + "\"&total_fee=\"" + amount + "\"&notify_url=\"" + r.store.baseUrl + "/pay/notify\"";
            // The order string carries sign_type RSA but is signed with a plain MD5 digest of the
            // string. Alipay checks an RSA signature made with the merchant's private key, so it
            // would reject this sign.
            sign = o("signStr", signStr, "sign", Store.md5(signStr), "sign_type", "RSA");
        }
        JsonObject res = item(r.store, o);
        res.add("paySignInfo", sign);
        return res;
    }

    static Object submitCardCode(Req r) {
        JsonObject u = r.user();
        JsonObject c = null;
        for (JsonObject x : r.store.coupons)
            if (("" + x.get("codeId")).equals(r.str("ccid")))
                c = x;
        if (c == null || id(c, "userId") != id(u, "userId"))
            throw new StubServer.Fail(301, "优惠券不存在");
        JsonObject sku = null;
        for (JsonElement e : r.list("skuFees"))
            if (e.getAsJsonObject().has("skuId"))
                sku = r.store.skus.get(e.getAsJsonObject().get("skuId").getAsInt());
        double total = 0;
        if (sku != null)
            total = fees(r, sku, false)[0];
        else
            for (JsonElement e : r.list("skuFees"))
                total += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("buyNum").getAsInt();
        coupon(r.store, u, id(c, "codeId"), total);
        double discount = Math.min(total, c.get("codeDiscount").getAsDouble());
        return o("cardCodeId", id(c, "codeId"), "cardCode", c.get("ccode").getAsString(), "title", c.get("title").getAsString(),
                "codeDiscount", c.get("codeDiscount").getAsDouble(), "discount", discount,
                "leastCost", c.get("leastCost").getAsDouble(), "oPrice", total, "price", total - discount);
    }

    static Object appraise(Req r) {
        JsonObject o = own(r);
        if (id(o, "status") != 4)
            throw new StubServer.Fail(402, "活动结束后才能评价");
        if (o.get("appraised").getAsBoolean())
            throw new StubServer.Fail(202, "已经评价过了");
        int grade = r.num("grade", 0);
        if (grade < 1 || grade > 5)
            throw new StubServer.Fail(201, "请选择评分");
        JsonObject m = r.store.movements.get(id(o, "activityId"));
        r.store.reviews.add(o("reviewId", r.store.newId(), "userId", id(o, "userId"), "activityId", id(m, "activityId"),
                "skuId", id(o, "skuId"), "playerId", id(m, "playerId"), "tno", o.get("tno").getAsString(), "grade", grade,
                "comment", r.str("actCmmt"), "time", Store.now()));
        o.addProperty("appraised", true);
        return new StubServer.Msg("评价成功", null);
    }

    static JsonObject scanResult(Store st, JsonObject o) {
        JsonArray lines = new JsonArray();
        for (JsonElement f : o.getAsJsonArray("fees"))
            lines.add(o("feeName", f.getAsJsonObject().get("feeName").getAsString(), "totalNum", id(f.getAsJsonObject(), "buyNum")));
        return o("tno", o.get("tno").getAsString(), "enterNum", seats(o), "skus", lines,
                "lastTimeCheck", o.has("signTime") ? o.get("signTime").getAsString() : "");
    }

    /** The organiser scans a guest's QR code (its text is the order's tno) to sign the order in. */
    static Object scan(Req r) {
        JsonObject o = r.store.orders.get(r.str("tno"));
        if (o == null)
            throw new StubServer.Fail(300, "无效的二维码");
        if (r.str("skuId").isEmpty()) // scanned from the home button: no slot chosen, the ticket's own
            r.body.addProperty("skuId", id(o, "skuId"));
        JsonObject sku = MovementRoutes.ownSku(r);
        if (id(o, "skuId") != id(sku, "skuId"))
            throw new StubServer.Fail(403, "该票不属于本场活动");
        if (id(o, "status") != 2)
            throw new StubServer.Fail(402, "订单" + STATUS[id(o, "status")] + "，不能签到");
        if (o.has("signTime"))
            throw new StubServer.FailWith(101, "该票已签到", scanResult(r.store, o));
        o.addProperty("signTime", Store.now());
        return new StubServer.Msg("签到成功", scanResult(r.store, o));
    }

    static Object signList(Req r, boolean signed) {
        JsonObject sku = MovementRoutes.ownSkuAny(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : r.store.orders.values())
            if (id(o, "skuId") == id(sku, "skuId") && (id(o, "status") == 2 || id(o, "status") == 4) && o.has("signTime") == signed) {
                JsonObject u = r.store.users.get(id(o, "userId"));
                list.add(o("userId", id(u, "userId"), "nickname", u.get("nickname").getAsString(),
                        "mobilephone", o.get("mobile").getAsString(), "totalNum", seats(o)));
            }
        return Json.page(r, list);
    }

    static Object skuOrders(Req r) {
        JsonObject sku = MovementRoutes.ownSkuAny(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : r.store.orders.values())
            if (id(o, "skuId") == id(sku, "skuId")) {
                JsonObject u = r.store.users.get(id(o, "userId"));
                StringBuilder kinds = new StringBuilder();
                for (JsonElement f : o.getAsJsonArray("fees"))
                    kinds.append(kinds.length() == 0 ? "" : " ").append(f.getAsJsonObject().get("feeName").getAsString())
                            .append("×").append(id(f.getAsJsonObject(), "buyNum"));
                list.add(o("tradeNo", o.get("tno").getAsString(), "userId", id(u, "userId"), "nickName", u.get("nickname").getAsString(),
                        "avatarImg", u.get("avatarImg").getAsString(), "phone", o.get("mobile").getAsString(),
                        "totalNum", seats(o), "totalCountStr", kinds.toString(), "price", o.get("total").getAsDouble(),
                        "status", id(o, "status"), "statusStr", STATUS[id(o, "status")]));
            }
        return o("totalSize", list.size(), "data", list);
    }

    static Object paidData(Req r) {
        JsonObject sku = MovementRoutes.ownSkuAny(r);
        int paid = 0, unpaid = 0, seats = 0;
        double amount = 0;
        for (JsonObject o : r.store.orders.values())
            if (id(o, "skuId") == id(sku, "skuId")) {
                if (id(o, "status") == 2 || id(o, "status") == 4) {
                    paid++;
                    seats += seats(o);
                    amount += o.get("total").getAsDouble();
                } else if (id(o, "status") == 1)
                    unpaid++;
            }
        return o("activityId", id(sku, "activityId"), "activityName", r.store.movements.get(id(sku, "activityId")).get("name").getAsString(),
                "startTime", sku.get("startTime").getAsString(), "endTime", sku.get("endTime").getAsString(),
                "paidOrderNum", paid, "notPaidOrderNum", unpaid, "paidTicketNum", seats, "paidAmount", amount,
                "stock", MovementRoutes.left(r.store, sku));
    }
}
