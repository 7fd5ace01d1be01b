/*
 * Declares the asynchronous activity, city, order and payment requests reached through
 * AppBootstrap.getMovementApi(). Paged lists take a Paging object. Every method except
 * loadCityList also takes a trailing Object named result, besides its ResultCallback and
 * ErrorListener. Payment has two parallel paths, createWxPayOrder and createAliPayOrder, each
 * given an order number and an order token and answering with its own parameter wrapper.
 */
package com.melnevik.gpoint.model.api;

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
import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.model.task.ResultCallback;

import java.util.Date;
import java.util.List;

/**
 * Movement and order requests; each runs in the background and answers on the main thread.
 */
public interface MovementApi {

    /**
     * dateRange is a list of dates and tags an int array; this interface does not fix the values
     * of status and sort.
     */
    void queryMovements(Paging paging, String status, List<Date> dateRange, int[] tags, String sort,
                        ResultCallback<MovementWrapper> callback, ErrorListener errorCallback, Object result);

    void getMovementDetail(String code, ResultCallback<MovementDetailWrapper> callback, ErrorListener errorCallback, Object result);

    void getMyPublishList(Paging paging, ResultCallback<MovementWrapper> callback, ErrorListener errorCallback, Object result);

    void loadFavoriteMovements(Paging paging, ResultCallback<MovementWrapper> callback, ErrorListener errorCallback, Object result);

    /**
     * The only method here without paging and without a trailing Object; AppState.setCityList can
     * keep a loaded list for the rest of the run.
     */
    void loadCityList(ResultCallback<CityListWrapper> callback, ErrorListener errorCallback);

    /**
     * Takes activityId as an int, while getMovementDetail takes a String code.
     */
    void endSku(int activityId, ResultCallback<FinishMovementResultEntityWrapper> callback, ErrorListener errorCallback, Object result);

    void queryOrderDetail(String tno, ResultCallback<OrderDetailEntityWrapper> callback, ErrorListener errorCallback, Object result);

    /**
     * Keyed by the same tno as queryOrderDetail, but answers with the order plus its promotions.
     */
    void queryOrderInfo(String tno, ResultCallback<OrderInfoWithPromotionEntityWrapper> callback, ErrorListener errorCallback, Object result);

    void createWxPayOrder(String tno, String orderToken, ResultCallback<WxOrderParamsEntityWrapper> callback, ErrorListener errorCallback, Object result);

    void getMyOrders(Paging paging, int type, ResultCallback<UserOrderEntityWrapper> callback, ErrorListener errorCallback, Object result);

    /**
     * Answers with AliOrderParamsEntityWrapper, whose PaySignInfo carries the signed string, the
     * signature and the signature type.
     */
    void createAliPayOrder(String tno, String orderToken, ResultCallback<AliOrderParamsEntityWrapper> callback, ErrorListener errorCallback, Object result);

    void getHomeInfo(String location, ResultCallback<HomeInfoEntityWrapper> callback, ErrorListener errorCallback, Object result);

    /**
     * Answers with CreateQrCodeEntityWrapper, which carries the activity name, begin date and QR
     * image address.
     */
    void loadQrInfo(String tcode, ResultCallback<CreateQrCodeEntityWrapper> callback, ErrorListener errorCallback, Object result);
}
