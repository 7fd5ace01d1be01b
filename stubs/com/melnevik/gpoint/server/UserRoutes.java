/*
 * Account, profile, follow, message, coupon, insurance-member and feedback paths of the server
 * stand-in (see StubServer).
 */
package com.melnevik.gpoint.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.melnevik.gpoint.server.Json.o;

final class UserRoutes {

    static void register(StubServer s) {
        s.route("/redirect/sendCode", UserRoutes::sendCode);
        s.route("/redirect/sendCode2", UserRoutes::sendCode);
        s.route("/redirect/register", UserRoutes::register);
        s.route("/redirect/login", UserRoutes::login);
        s.route("/redirect/codeLogin", UserRoutes::codeLogin);
        s.route("/redirect/changePassword", UserRoutes::changePassword);
        s.route("/redirect/resetPassword", UserRoutes::resetPassword);
        s.route("/user/changePhone", UserRoutes::changePhone);
        s.route("/user/modifyUser", UserRoutes::modifyUser);
        s.route("/user/myInfo", r -> userInfo(r.store, r.user()));
        s.route("/user/playerInfo", UserRoutes::playerInfo);
        s.route("/redirect/imRegister", r -> new StubServer.Msg(r.user().get("nickname").getAsString() + "已开通私信", null));
        s.route("/feedback/add", UserRoutes::feedback);
        s.route("/promotion/getInviteCode", UserRoutes::inviteCode);
        s.route("/promotion/getUserCodeList", r -> coupons(r, r.user(), -1));
        s.route("/promotion/exchangeCardCode", UserRoutes::exchangeCardCode);
        s.route("/redirect/getUserMemberList", UserRoutes::memberList);
        s.route("/redirect/saveUserMember", UserRoutes::saveMember);
        s.route("/redirect/deleteUserMember", UserRoutes::deleteMember);
        s.route("/redirect/buildCollect", r -> follow(r, true));
        s.route("/redirect/cancelCollect", r -> follow(r, false));
        s.route("/redirect/getCollectList", UserRoutes::followList);
        s.route("/redirect/queryByPlayer", r -> o("isCollect", r.store.follows.contains(r.user().get("userId") + ":" + player(r).get("userId"))));
        s.route("/msg/mySystemMsg", UserRoutes::messages);
        s.route("/msg/systemNumCount", UserRoutes::messageCount);
    }

    static Object sendCode(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}"))
            throw new StubServer.Fail(201, "请输入正确的手机号码");
        r.store.codes.put(phone, String.format("%06d", r.store.random.nextInt(1000000)));
        return new StubServer.Msg("验证码已发送", null);
    }

    static Object register(Req r) {
        String phone = r.str("phone");
        if (r.store.userByPhone(phone) != null)
            throw new StubServer.Fail(202, "该手机号已注册");
        if (r.str("password").isEmpty() || r.str("nickname").isEmpty())
            throw new StubServer.Fail(201, "请填写昵称和密码");
        r.store.checkCode(phone, r.str("verifyCode"));
        JsonObject u = newUser(r.store, phone, r.str("nickname"));
        u.addProperty("password", Store.hash(r.str("password")));
        return new StubServer.Msg("注册成功", null);
    }

    static JsonObject newUser(Store st, String phone, String nickname) {
        int id = st.newId();
        JsonObject u = o("userId", id, "phone", phone, "password", "", "nickname", nickname, "type", 1, "sex", 0,
                "signature", "", "avatarImg", "", "gLevel", 0, "birthday", "", "oftenPlace", "", "interests", "",
                "description", "", "occupation", "", "company", "", "school", "", "inviteCode", "GP" + id);
        st.users.put(id, u);
        st.message(id, 2, "欢迎来到GPoint，" + nickname + "！", "");
        return u;
    }

    static Object login(Req r) {
        JsonObject u = r.store.userByPhone(r.str("phone"));
        if (u == null)
            throw new StubServer.Fail(204, "该手机号未注册");
        if (!Store.passwordMatches(u, r.str("password")))
            throw new StubServer.Fail(205, "密码错误");
        return new StubServer.Msg("登录成功", credential(r.store, u));
    }

    static Object codeLogin(Req r) {
        String phone = r.str("phone");
        r.store.checkCode(phone, r.str("verifyCode"));
        JsonObject u = r.store.userByPhone(phone);
        if (u == null) {
            u = newUser(r.store, phone, "用户" + phone.substring(phone.length() - 4));
            JsonObject inviter = null;
            for (JsonObject x : r.store.users.values())
                if (x.get("inviteCode").getAsString().equalsIgnoreCase(r.str("channelId")))
                    inviter = x;
            if (inviter != null)
                r.store.message(inviter.get("userId").getAsInt(), 2, u.get("nickname").getAsString() + "通过你的邀请码注册了", "");
        }
        return new StubServer.Msg("登录成功", credential(r.store, u));
    }

    static JsonObject credential(Store st, JsonObject u) {
        return o("token", st.login(u), "member", member(u));
    }

    /** The member record the app keeps after login. */
    static JsonObject member(JsonObject u) {
        JsonObject m = Json.copy(u, "userId", "phone", "nickname", "type", "sex", "signature", "avatarImg", "gLevel",
                "birthday", "oftenPlace", "interests", "description", "occupation", "company", "school");
        m.add("avatarImgFull", u.get("avatarImg"));
        m.addProperty("imPassword", Store.md5("im" + u.get("userId")).substring(0, 12));
        return m;
    }

    /** A user as profile screens show it, with counts worked out from the state. */
    static JsonObject userInfo(Store st, JsonObject u) {
        int id = u.get("userId").getAsInt();
        JsonObject info = member(u);
        int joinMe = 0, publish = 0, myOrders = 0, myJoins = 0, followers = 0;
        for (JsonObject m : st.movements.values())
            if (m.get("playerId").getAsInt() == id)
                publish++;
        for (JsonObject o : st.orders.values()) {
            int status = o.get("status").getAsInt();
            boolean joined = status == 2 || status == 4;
            if (joined && st.movements.get(o.get("activityId").getAsInt()).get("playerId").getAsInt() == id)
                joinMe += OrderRoutes.seats(o);
            if (o.get("userId").getAsInt() == id) {
                myOrders++;
                if (joined)
                    myJoins++;
            }
        }
        for (String f : st.follows)
            if (f.endsWith(":" + id))
                followers++;
        info.addProperty("totalJoinNum", joinMe);
        info.addProperty("avgGrade", avgGrade(st, "playerId", id));
        info.add("avgScore", info.get("avgGrade"));
        info.addProperty("totalCollectNum", followers);
        info.addProperty("myPublishNum", publish);
        info.addProperty("myOrderNum", myOrders);
        info.addProperty("myJoinNum", myJoins);
        info.addProperty("inviteMsg", st.seed.getAsJsonObject("invite").get("showContent").getAsString());
        return info;
    }

    static double avgGrade(Store st, String key, int id) {
        double sum = 0;
        int n = 0;
        for (JsonObject rv : st.reviews)
            if (rv.get(key).getAsInt() == id) {
                sum += rv.get("grade").getAsInt();
                n++;
            }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    static JsonObject player(Req r) {
        JsonObject u = r.str("playerId").isEmpty() ? r.user() : r.store.users.get(r.num("playerId", -1));
        if (u == null)
            throw new StubServer.Fail(300, "用户不存在");
        return u;
    }

    static Object playerInfo(Req r) {
        return userInfo(r.store, player(r));
    }

    static Object changePassword(Req r) {
        JsonObject u = r.user();
        if (!Store.passwordMatches(u, r.str("oldPassword")))
            throw new StubServer.Fail(205, "原密码错误");
        if (!r.str("newPassword").equals(r.str("verifyPassword")))
            throw new StubServer.Fail(206, "两次输入的密码不一致");
        u.addProperty("password", Store.hash(r.str("newPassword")));
        return new StubServer.Msg("密码修改成功", null);
    }

    static Object resetPassword(Req r) {
        JsonObject u = r.store.userByPhone(r.str("phone"));
        if (u == null)
            throw new StubServer.Fail(204, "该手机号未注册");
        if (!r.str("newPassword").equals(r.str("verifyPassword")))
            throw new StubServer.Fail(206, "两次输入的密码不一致");
        r.store.checkCode(r.str("phone"), r.str("verifyCode"));
        u.addProperty("password", Store.hash(r.str("newPassword")));
        return new StubServer.Msg("密码已重置", null);
    }

    static Object changePhone(Req r) {
        JsonObject u = r.user();
        String phone = r.str("newPhone");
        if (!phone.matches("1\\d{10}"))
            throw new StubServer.Fail(201, "请输入正确的手机号码");
        if (r.store.userByPhone(phone) != null)
            throw new StubServer.Fail(202, "该手机号已注册");
        r.store.checkCode(phone, r.str("verifyCode"));
        u.addProperty("phone", phone);
        return new StubServer.Msg("手机号已更换", o("reboot", false));
    }

    static Object modifyUser(Req r) {
        JsonObject u = r.user();
        for (String k : new String[] {"nickname", "signature", "birthday", "oftenPlace", "interests", "description",
                "occupation", "company", "school"})
            if (r.body.has(k) && !r.body.get(k).isJsonNull())
                u.addProperty(k, r.str(k));
        if (!r.str("sex").isEmpty())
            u.addProperty("sex", r.num("sex", 0));
        if (!r.str("avatarImg").isEmpty())
            u.addProperty("avatarImg", r.store.baseUrl + "/img/avatar-" + u.get("userId") + "-" + r.store.newId() + ".png");
        return new StubServer.Msg("保存成功", null);
    }

    static Object feedback(Req r) {
        if (r.str("question").isEmpty())
            throw new StubServer.Fail(201, "请填写反馈内容");
        JsonObject u = r.userOrNull();
        r.store.feedback.add(o("phone", r.str("phone"), "question", r.str("question"), "userId",
                u == null ? 0 : u.get("userId").getAsInt(), "time", Store.now()));
        return new StubServer.Msg("感谢您的反馈", null);
    }

    static Object inviteCode(Req r) {
        JsonObject u = r.user();
        JsonObject inv = r.store.seed.getAsJsonObject("invite");
        String code = u.get("inviteCode").getAsString();
        return o("inviteCode", code, "shareTitle", inv.get("shareTitle").getAsString(),
                "shareContent", inv.get("shareContent").getAsString().replace("{code}", code),
                "showContent", inv.get("showContent").getAsString());
    }

    /** The user's unused coupons; with a total of 0 or more, only those that total reaches. */
    static Object coupons(Req r, JsonObject u, double total) {
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.coupons)
            if (c.get("userId").getAsInt() == u.get("userId").getAsInt() && !c.get("used").getAsBoolean()
                    && (total < 0 || total >= c.get("leastCost").getAsDouble()))
                list.add(coupon(c));
        return list;
    }

    static JsonObject coupon(JsonObject c) {
        return o("codeId", c.get("codeId").getAsInt(), "cardCodeId", c.get("codeId").getAsInt(),
                "cardCode", c.get("ccode").getAsString(), "title", c.get("title").getAsString(),
                "codeDiscount", c.get("codeDiscount").getAsDouble(), "reduceValue", c.get("codeDiscount").getAsDouble(),
                "leastCost", c.get("leastCost").getAsDouble(), "beginTime", Store.dayTime(-1, "00:00"),
                "endTime", Store.dayTime(30, "23:59"), "notice", leastText(c));
    }

    static String leastText(JsonObject c) {
        double least = c.get("leastCost").getAsDouble();
        return least <= 0 ? "无门槛" : "满" + Json.num(least) + "元可用";
    }

    static Object exchangeCardCode(Req r) {
        JsonObject u = r.user();
        String code = r.str("ccode");
        JsonObject def = null;
        for (JsonElement e : r.store.seed.getAsJsonArray("cardCodes"))
            if (e.getAsJsonObject().get("ccode").getAsString().equalsIgnoreCase(code))
                def = e.getAsJsonObject();
        if (def == null)
            throw new StubServer.Fail(301, "兑换码无效");
        for (JsonObject c : r.store.coupons)
            if (c.get("userId").getAsInt() == u.get("userId").getAsInt() && c.get("ccode").getAsString().equalsIgnoreCase(code))
                throw new StubServer.Fail(302, "该兑换码已兑换过");
        JsonObject c = Json.copy(def, "ccode", "title", "codeDiscount", "leastCost");
        c.addProperty("codeId", r.store.newId());
        c.addProperty("userId", u.get("userId").getAsInt());
        c.addProperty("used", false);
        r.store.coupons.add(c);
        return new StubServer.Msg("兑换成功：" + def.get("title").getAsString(), null);
    }

    static Object memberList(Req r) {
        JsonObject u = r.user();
        JsonArray list = new JsonArray();
        for (JsonObject m : r.store.members)
            if (m.get("userId").getAsInt() == u.get("userId").getAsInt())
                list.add(Json.copy(m, "memberId", "name", "idcard", "type"));
        return list;
    }

    static Object saveMember(Req r) {
        JsonObject u = r.user();
        String name = r.str("name"), idcard = r.str("idcard").toUpperCase();
        if (name.isEmpty())
            throw new StubServer.Fail(201, "姓名不能为空");
        if (!idcard.matches("\\d{15}|\\d{17}[\\dX]"))
            throw new StubServer.Fail(201, "身份证号码有误");
        for (JsonObject m : r.store.members)
            if (m.get("userId").getAsInt() == u.get("userId").getAsInt() && m.get("idcard").getAsString().equals(idcard))
                throw new StubServer.Fail(202, "该成员已添加");
        r.store.members.add(o("memberId", r.store.newId(), "userId", u.get("userId").getAsInt(), "name", name,
                "idcard", idcard, "type", r.num("type", 1)));
        return new StubServer.Msg("添加成功", null);
    }

    static Object deleteMember(Req r) {
        JsonObject u = r.user();
        int id = r.num("memberId", -1);
        if (!r.store.members.removeIf(m -> m.get("memberId").getAsInt() == id && m.get("userId").getAsInt() == u.get("userId").getAsInt()))
            throw new StubServer.Fail(300, "成员不存在");
        return new StubServer.Msg("删除成功", null);
    }

    static Object follow(Req r, boolean on) {
        JsonObject u = r.user();
        JsonObject p = player(r);
        if (p == u)
            throw new StubServer.Fail(201, "不能关注自己");
        String key = u.get("userId") + ":" + p.get("userId");
        if (on && !r.store.follows.add(key))
            throw new StubServer.Fail(202, "已经关注过了");
        if (!on && !r.store.follows.remove(key))
            throw new StubServer.Fail(300, "尚未关注");
        if (on)
            r.store.message(p.get("userId").getAsInt(), 2, u.get("nickname").getAsString() + "关注了你", "" + u.get("userId"));
        return new StubServer.Msg(on ? "关注成功" : "已取消关注", null);
    }

    static Object followList(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = new ArrayList<>();
        String prefix = u.get("userId") + ":";
        for (String f : r.store.follows)
            if (f.startsWith(prefix))
                list.add(userInfo(r.store, r.store.users.get(Integer.parseInt(f.substring(prefix.length())))));
        return Json.page(r, list);
    }

    static Object messages(Req r) {
        JsonObject u = r.user();
        int type = r.num("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (int i = r.store.messages.size() - 1; i >= 0; i--) {
            JsonObject m = r.store.messages.get(i);
            if (m.get("userId").getAsInt() != u.get("userId").getAsInt() || (type != 0 && m.get("type").getAsInt() != type))
                continue;
            list.add(o("systemMsgId", m.get("msgId").getAsInt(), "businessType", m.get("type").getAsInt(),
                    "content", m.get("content").getAsString(), "dataKey", m.get("dataKey").getAsString(),
                    "sendTime", m.get("time").getAsString(), "isRead", m.get("read").getAsBoolean() ? 1 : 0,
                    "status", 1, "action", m.get("dataKey").getAsString().isEmpty() ? 0 : 1, "sendChannel", 1,
                    "fromUserId", 0, "resultMsg", ""));
            m.addProperty("read", true);
        }
        return Json.page(r, list);
    }

    static Object messageCount(Req r) {
        JsonObject u = r.user();
        int orders = 0, activities = 0;
        for (JsonObject m : r.store.messages)
            if (m.get("userId").getAsInt() == u.get("userId").getAsInt() && !m.get("read").getAsBoolean()) {
                if (m.get("type").getAsInt() == 1)
                    orders++;
                else
                    activities++;
            }
        return o("ordermsgcount", orders, "activitymsgcount", activities);
    }
}
