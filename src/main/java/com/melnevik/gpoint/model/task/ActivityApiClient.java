/*
 * Builds the activity, city, home-page, order and prepay requests and turns each JSON reply into a
 * typed wrapper. Every method fills a fresh HashMap of parameters, appends an endpoint path to
 * AppConstants.appId, sends the map with postSigned inherited from HttpProvider, and parses the
 * result with a new Gson into the wrapper class it returns. The class has no fields of its own, so
 * these calls share no state here and may come in any order.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnevik.gpoint.model.api.SyncMovementApi;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.AliOrderParamsEntityWrapper;
import com.melnevik.gpoint.model.entity.CityListWrapper;
import com.melnevik.gpoint.model.entity.CreateQrCodeEntityWrapper;
import com.melnevik.gpoint.model.entity.FinishMovementResultEntityWrapper;
import com.melnevik.gpoint.model.entity.HomeInfoEntityWrapper;
import com.melnevik.gpoint.model.entity.MovementDetailWrapper;
import com.melnevik.gpoint.model.entity.MovementWrapper;
import com.melnevik.gpoint.model.entity.OrderDetailEntityWrapper;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;
import com.melnevik.gpoint.model.entity.WxOrderParamsEntityWrapper;
import com.melnevik.gpoint.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动请求类
 *
 */
public final class ActivityApiClient extends HttpProvider implements SyncMovementApi {

    /**
     * 构造
     *
     * @param context Context
     */
    public ActivityApiClient(Context context) {
        super(context);
    }

    /**
     * Each filter (city, day, categoryId, keyword) is added only when its argument is non-null and
     * non-empty, so an empty argument means no filter. Page and size are always sent, so paging
     * must not be null. For example, cityCode "", days null, type {} and keyWord "run" send only
     * keyword, page and size.
     */
    @Override
    public final MovementWrapper syncSearchMovements(Paging paging, String cityCode, List<Date> days, int[] type, String keyWord) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("city", cityCode);
        }
        // Each Date becomes text through DateFormatUtils.formatDate and stays in the caller's
        // order, duplicates included.
        if (days != null && days.size() > 0) {
            List<String> list = new ArrayList<>();
            for (Date day : days) {
                list.add(DateFormatUtils.formatDate(day));
            }
            params.put("day", list);
        }
        // The int array itself is placed in the map, not a joined string.
        if (type != null && type.length > 0) {
            params.put("categoryId", type);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        params.put("page", paging.getPage());
        params.put("size", paging.getSize());

        // Endpoint paths here and in the methods below are all relative to AppConstants.appId.
        String url = AppConstants.appId + "/redirect/search";
        return new Gson().fromJson(postSigned(url, params), MovementWrapper.class);
    }

    /**
     * Looks up one activity by its id string, sent under the key activityId.
     */
    @Override
    public final MovementDetailWrapper syncMovementDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", id);
        String url = AppConstants.appId + "/activity/detail";
        return new Gson().fromJson(postSigned(url, params), MovementDetailWrapper.class);
    }

    @Override
    public final MovementWrapper syncMovements(Paging paging) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", paging.getPage());
        params.put("size", paging.getSize());
        String url = AppConstants.appId + "/activity/myActivity";
        return new Gson().fromJson(postSigned(url, params), MovementWrapper.class);
    }

    /**
     * Same paging-only request as syncMovements, aimed at the myInterest endpoint and parsed into
     * the same MovementWrapper.
     */
    @Override
    public final MovementWrapper syncOpenMovements(Paging paging) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", paging.getPage());
        params.put("size", paging.getSize());
        String url = AppConstants.appId + "/redirect/myInterest";
        return new Gson().fromJson(postSigned(url, params), MovementWrapper.class);
    }

    /**
     * Sends an empty parameter map, still through postSigned like every other call.
     */
    @Override
    public final CityListWrapper syncCityList() {
        Map<String, Object> params = new HashMap<>();
        String url = AppConstants.appId + "/queryCity";
        return new Gson().fromJson(postSigned(url, params), CityListWrapper.class);
    }

    /**
     * The int argument is sent under the key skuId, not activityId.
     */
    @Override
    public final FinishMovementResultEntityWrapper syncFinishResult(int activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", activityId);
        String url = AppConstants.appId + "/redirect/finishActivity";
        return new Gson().fromJson(postSigned(url, params), FinishMovementResultEntityWrapper.class);
    }

    @Override
    public final OrderDetailEntityWrapper syncOrderInfo(String tno) {
        Map<String, Object> params = new HashMap<>();
        params.put("tno", tno);
        String url = AppConstants.appId + "/order/orderInfoWithPromotion";
        return new Gson().fromJson(postSigned(url, params), OrderDetailEntityWrapper.class);
    }

    /**
     * Same endpoint and parameters as syncOrderInfo; only the wrapper that Gson fills differs, so
     * a path change must be made in both.
     */
    @Override
    public final OrderInfoWithPromotionEntityWrapper syncOrderWithPromotion(String tno) {
        Map<String, Object> params = new HashMap<>();
        params.put("tno", tno);
        String url = AppConstants.appId + "/order/orderInfoWithPromotion";
        return new Gson().fromJson(postSigned(url, params), OrderInfoWithPromotionEntityWrapper.class);
    }

    /**
     * os is always the fixed value ORDER_APP and mobile is passed through as given. syncAliOrder
     * sends the identical map to aliPrepay.
     */
    @Override
    public final WxOrderParamsEntityWrapper syncWxOrder(String tno, String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("tno", tno);
        params.put("os", "ORDER_APP");
        params.put("mobile", mobile);
        String url = AppConstants.appId + "/redirect/wxPrepay";
        return new Gson().fromJson(postSigned(url, params), WxOrderParamsEntityWrapper.class);
    }

    /**
     * status is an int passed through unchecked, alongside page and size.
     */
    @Override
    public final UserOrderEntityWrapper syncUserOrders(Paging paging, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", paging.getPage());
        params.put("size", paging.getSize());
        params.put("status", status);
        String url = AppConstants.appId + "/redirect/userOrder";
        return new Gson().fromJson(postSigned(url, params), UserOrderEntityWrapper.class);
    }

    @Override
    public final AliOrderParamsEntityWrapper syncAliOrder(String tno, String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("tno", tno);
        params.put("os", "ORDER_APP");
        params.put("mobile", mobile);
        String url = AppConstants.appId + "/redirect/aliPrepay";
        return new Gson().fromJson(postSigned(url, params), AliOrderParamsEntityWrapper.class);
    }

    /**
     * adPageCode is fixed to PAGE_INDEX, and cityCode is sent even when null or empty, unlike in
     * syncSearchMovements.
     */
    @Override
    public final HomeInfoEntityWrapper syncHomeInfo(String cityCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("adPageCode", "PAGE_INDEX");
        String url = AppConstants.appId + "/ad/index";
        return new Gson().fromJson(postSigned(url, params), HomeInfoEntityWrapper.class);
    }

    @Override
    public final CreateQrCodeEntityWrapper syncQrCode(String tno) {
        Map<String, Object> params = new HashMap<>();
        params.put("tno", tno);
        String url = AppConstants.appId + "/redirect/createQrCode";
        return new Gson().fromJson(postSigned(url, params), CreateQrCodeEntityWrapper.class);
    }
}
