/*
 * Builds and sends the app's HTTP service requests. Each method forms an endpoint path by
 * prefixing AppConstants.appId, fills a fresh HashMap of parameters, and passes the map, the
 * caller's callback and an optional tag to requestAsync, which it inherits from HttpProvider.
 * Paged calls copy page and size from a Paging object. Login and the own-profile load wrap the
 * caller's callback in CodeLoginCallback or UserInfoCallback, so local credential state is updated
 * before the caller sees the response. scanQrCode also signs its parameters before sending.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;
import android.text.TextUtils;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.ActivityAppraiseEntityWrapper;
import com.melnevik.gpoint.model.entity.ActivityOrderListEntityWrapper;
import com.melnevik.gpoint.model.entity.CancelReasonEntityWrapper;
import com.melnevik.gpoint.model.entity.CreateOrderEntityWrapper;
import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.entity.GetUnsignedEntityWrapper;
import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.entity.MySystemMsgEntityWrapper;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.model.entity.PaidDataEntityWrapper;
import com.melnevik.gpoint.model.entity.PlayerIsAttentionEntityWrapper;
import com.melnevik.gpoint.model.entity.ReviewEntityWrapper;
import com.melnevik.gpoint.model.entity.SaleEntityWrapper;
import com.melnevik.gpoint.model.entity.ScanQrCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;
import com.melnevik.gpoint.model.entity.SkuExtEntityWrapper;
import com.melnevik.gpoint.model.entity.SubmitCardCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.SystemNumCountEntityWrapper;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;
import com.melnevik.gpoint.model.entity.UserInfoEntityWrapper;
import com.melnevik.gpoint.model.entity.UserListEntityWrapper;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.util.SignUtils;
import com.melnevik.gpoint.cache.DataCache;

import java.util.HashMap;
import java.util.List;

/**
 * 存放各种服务接口
 *
 */
public final class ServiceApi extends HttpProvider {
    /**
     * The context is handed straight to HttpProvider.
     */
    public ServiceApi(Context context) {
        super(context);
    }

    /**
     * Requests an SMS verification code for the given phone number; the response is a plain
     * EntityWrapper.
     */
    public final void sendSmsCode(String mobile, ResponseCallback<EntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/sendCode2";
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", mobile);
        requestAsync(api, param, callback, tag);
    }

    /**
     * Logs in with phone and SMS code. The response goes through CodeLoginCallback, which saves
     * the credential before the caller's callback runs.
     */
    public final void login(String mobile, String verifyCode, String inviterCode, final ResponseCallback<CredentialEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/codeLogin";
        HashMap<String, Object> param = new HashMap<>();
        // inviterCode is sent as channelId only when it is neither null nor empty, so otherwise
        // the key is absent from the request.
        if(!TextUtils.isEmpty(inviterCode))
            param.put("channelId", inviterCode);
        param.put("phone", mobile);
        param.put("verifyCode", verifyCode);
        requestAsync(api, param, new CodeLoginCallback(this, callback), tag);
    }

    /**
     * 获取系统参数
     *
     * @param callback
     */
    public final void loadSystemParams(ResponseCallback<SystemParamsEntityWrapper> callback) {
        String api = AppConstants.appId + "/getParams";
        HashMap<String, Object> param = new HashMap<>();
        // Sent with an empty parameter map and no tag.
        requestAsync(api, param, callback, null);
    }

    /**
     * The only request here that is signed; the coordinates go into the map as doubles.
     */
    public final void scanQrCode(String activityId, String skuId, String tno,
                                 double longitude, double latitude, String city, String curTime, ResponseCallback<ScanQrCodeEntityWrapper> callback) {
        String api = AppConstants.appId + "/redirect/scanQrCode";
        HashMap<String, Object> param = new HashMap<>();
        param.put("activityId", activityId);
        param.put("skuId", skuId);
        param.put("tno", tno);
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        param.put("city", city);
        param.put("curTime", curTime);
        // userId is the logged-in member's id turned into a string, or "" when no one is logged
        // in, so the key is always present. For example, member id 42 becomes "42".
        String userId = AppState.getInstance().isLoggedIn() ? "" + AppState.getInstance().getCredential().getMember().getUserId() : "";
        param.put("userId", userId);
        // Every signed parameter must already be in the map at this point. The sign entry is added
        // only afterwards, so the map SignUtils reads does not contain it yet.
        String sign = SignUtils.sign(param);
        param.put("sign", sign);
        requestAsync(api, param, callback, null);
    }

    public final void loadUserInfo(ResponseCallback<UserInfoEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/user/myInfo";
        HashMap<String, Object> param = new HashMap<>();
        // UserInfoCallback copies the returned profile fields into the logged-in member before the
        // caller's callback is invoked.
        requestAsync(api, param, new UserInfoCallback(this, callback), tag);
    }

    /**
     * Loads another player's profile without the UserInfoCallback wrapper, so local member data is
     * left untouched. playerId is omitted when empty.
     */
    public final void getUserInfo(String playerId, ResponseCallback<UserInfoEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/user/playerInfo";
        HashMap<String, Object> param = new HashMap<>();
        if(!TextUtils.isEmpty(playerId)) {
            param.put("playerId", playerId);
        }
        requestAsync(api, param, callback, tag);
    }

    /**
     * Queries the attention state for one player; playerId is always sent, even if empty.
     */
    public final void checkAttention(String playerId, ResponseCallback<PlayerIsAttentionEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/queryByPlayer";
        HashMap<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 动态
     * @param page
     * @param playerId
     * @param callback
     * @param tag
     */
    public final void loadPublishList(Paging page, String playerId, final int end, ResponseCallback<MovementWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/activity/playerActivity";
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page.getPage());
        param.put("size", page.getSize());
        // playerId is omitted when empty, while end is sent as given on every call.
        if(!TextUtils.isEmpty(playerId)) {
            param.put("playerId", playerId);
        }
        param.put("end", end);
        requestAsync(api, param, callback, tag);
    }

    /**
     * Same parameters as cancelAttention; only the endpoint differs.
     */
    public final void addAttention(String playerId, ResponseCallback<EntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/buildCollect";
        HashMap<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        requestAsync(api, param, callback, tag);
    }

    public final void cancelAttention(String playerId, ResponseCallback<EntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/cancelCollect";
        HashMap<String, Object> param = new HashMap<>();
        param.put("playerId", playerId);
        requestAsync(api, param, callback, tag);
    }

    /**
     * Paged list; only page and size are sent.
     */
    public final void getMyAttentionList(Paging page, ResponseCallback<UserListEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/getCollectList";
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page.getPage());
        param.put("size", page.getSize());
        requestAsync(api, param, callback, tag);
    }

    /**
     * Same parameters as getUnsignedList against a different endpoint, and sent without a tag.
     */
    public final void getSigned(Paging page, String skuId, ResponseCallback<GetUnsignedEntityWrapper> callback) {
        String api = AppConstants.appId + "/redirect/getSigned";
        HashMap<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        param.put("page", page.getPage());
        param.put("size", page.getSize());
        requestAsync(api, param, callback, null);
    }

    /**
     * The argument names differ from the server keys: tno is sent as orderId, rating as grade and
     * text as actCmmt.
     */
    public final void submitReview(String tno, int rating, String text, ResponseCallback<ReviewEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/appraise";
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", tno);
        param.put("grade", rating);
        param.put("actCmmt", text);
        requestAsync(api, param, callback, tag);
    }

    public final void loadReviews(Paging page, String skuId, ResponseCallback<ActivityAppraiseEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/activityAppraise";
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page.getPage());
        param.put("size", page.getSize());
        // The skuId argument is sent under the key activityId.
        param.put("activityId", skuId);
        requestAsync(api, param, callback, tag);
    }

    /**
     * Paged reviews for a player; playerId is always sent.
     */
    public final void loadPlayerReviews(Paging page, String playerId, ResponseCallback<ActivityAppraiseEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/playerAppraise";
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page.getPage());
        param.put("size", page.getSize());
        param.put("playerId", playerId);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 获取活动详情
     * @param skuId
     * @param callback
     * @param tag
     */
    public final void loadSkuDetail(String skuId, ResponseCallback<SkuExtEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/activity/skuDetail";
        HashMap<String, Object> param = new HashMap<>();
        // skuId is the only parameter.
        param.put("skuId", skuId);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 创建订单
     *
     * @param activityId
     * @param skuId
     * @param mobile
     * @param fees
     * @param callback
     * @param tag
     */
    public final void submitOrder(int activityId, int skuId, String mobile, List<SkuDetailEntityWrapper.SkuFee> fees,
                                  int ifInsurance, int insuranceId, String insuranceName,
                                  List<UserMemberListEntityWrapper.UserMember> memberInfos,
                                  int reductCodeId, String remark, ResponseCallback<CreateOrderEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/createOrder";
        HashMap<String, Object> param = new HashMap<>();
        // activityId and skuId are sent as ints; the fee and member lists go into the map as list
        // objects.
        param.put("activityId", activityId);
        param.put("skuId", skuId);
        param.put("mobile", mobile);
        param.put("skuFees", fees);
        param.put("ifInsurance", ifInsurance);
        param.put("insuranceId", insuranceId);
        param.put("insuranceName", insuranceName);
        param.put("memberInfos", memberInfos);
        // The chosen reduction code id is sent under the key cardCodeId.
        param.put("cardCodeId", reductCodeId);
        param.put("remark", remark);
        // A cached order token is read from DataCache with "" as the default and attached only
        // when non-empty, so orders without a cached token omit the key.
        String orderToken = DataCache.getInstance().getValueOrDefault("oder_token", "");
        if (!TextUtils.isEmpty(orderToken)) {
            param.put("orderToken", orderToken);
        }
        requestAsync(api, param, callback, tag);
    }

    public final void getSystemMessages(Paging page, int type, ResponseCallback<MySystemMsgEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/msg/mySystemMsg";
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page.getPage());
        param.put("size", page.getSize());
        // type is passed through unchanged alongside the paging fields.
        param.put("type", type);
        requestAsync(api, param, callback, tag);
    }

    public final void getSystemNumCount( ResponseCallback<SystemNumCountEntityWrapper> callback) {
        // Sent with no parameters and no tag.
        String api = AppConstants.appId + "/msg/systemNumCount";
        HashMap<String, Object> param = new HashMap<>();
        requestAsync(api, param, callback, null);
    }

    public final void relogin(ResponseCallback<EntityWrapper> callback) {
        // Posts an empty parameter map to the imRegister endpoint and returns a plain
        // EntityWrapper.
        String api = AppConstants.appId + "/redirect/imRegister";
        HashMap<String, Object> param = new HashMap<>();
        requestAsync(api, param, callback, null);
    }

    public final void getUnsignedList(Paging page, String skuId, ResponseCallback<GetUnsignedEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/getUnsigned";
        HashMap<String, Object> param = new HashMap<>();
        // skuId is sent first, followed by the paging fields.
        param.put("skuId", skuId);
        param.put("page", page.getPage());
        param.put("size", page.getSize());
        requestAsync(api, param, callback, tag);
    }

    /**
     * 取消订单
     *
     * @param tno
     * @param content
     * @param name
     * @param id
     * @param callback
     * @param tag
     */
    public final void quitMovement(String tno, String content, String name, int id, ResponseCallback<EntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/cancelOrder";
        HashMap<String, Object> param = new HashMap<>();
        // The order is identified by tno, and the reason id argument is sent as reasonId.
        param.put("tno", tno);
        param.put("content", content);
        param.put("name", name);
        param.put("reasonId", id);
        requestAsync(api, param, callback, tag);
    }

    /**
     * Same content, name and reasonId fields as quitMovement, but keyed by an int skuId and sent
     * to cancelActivity.
     */
    public final void cancelMovement(int skuId, String content, String name, int id, ResponseCallback<EntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/cancelActivity";
        HashMap<String, Object> param = new HashMap<>();
        param.put("skuId", skuId);
        param.put("content", content);
        param.put("name", name);
        param.put("reasonId", id);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 获取取消订单／活动原因
     *
     * @param callback
     * @param tag
     */
    public final void loadCancelReasons(int type, ResponseCallback<CancelReasonEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/redirect/reasonList";
        HashMap<String, Object> param = new HashMap<>();
        // type is the only parameter.
        param.put("type",type);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 获取优惠码列表
     * @param skuId
     * @param skuFees
     * @param callback
     * @param tag
     */
    public final void loadSkuFees(String skuId, List<SkuDetailEntityWrapper.SkuFee> skuFees,
                                          ResponseCallback<SaleEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/promotion/codeList4Order";
        HashMap<String, Object> param = new HashMap<>();
        // Sends the skuId and the fee list for the order being built.
        param.put("skuId", skuId);
        param.put("skuFees", skuFees);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 验证优惠码
     *
     * @param ccid
     * @param skuFees
     * @param callback
     * @param tag
     */
    public final void useCardCode(String ccid, List<SkuDetailEntityWrapper.SkuFee> skuFees, ResponseCallback<SubmitCardCodeEntityWrapper> callback,
                                     Object tag) {
        String api = AppConstants.appId + "/promotion/submitCardCode";
        HashMap<String, Object> param = new HashMap<>();
        // Sends the code id as ccid, together with the fee list it should apply to.
        param.put("ccid", ccid);
        param.put("skuFees", skuFees);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 获取活动购票记录
     *
     * @param skuId
     * @param callback
     * @param tag
     */
    public final void getActivityOrderList(String skuId, ResponseCallback<ActivityOrderListEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/order/getActivityOrderList";
        HashMap<String, Object> param = new HashMap<>();
        // skuId is the only parameter.
        param.put("skuId", skuId);
        requestAsync(api, param, callback, tag);
    }

    /**
     * 获取已支付金额总记录
     *
     * @param skuId
     * @param callback
     * @param tag
     */
    public final void queryPaidData(String skuId, ResponseCallback<PaidDataEntityWrapper> callback, Object tag) {
        String api = AppConstants.appId + "/order/getActivityPaidData";
        HashMap<String, Object> param = new HashMap<>();
        // skuId is the only parameter.
        param.put("skuId", skuId);
        requestAsync(api, param, callback, tag);
    }
}
