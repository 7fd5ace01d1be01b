/*
 * Declares blocking counterparts of the activity, city, order and payment requests, each returning
 * its parsed wrapper on the calling thread. The reply types match MovementApi one for one. For
 * example, syncCityList and loadCityList both give CityListWrapper, and syncQrCode and loadQrInfo
 * both give CreateQrCodeEntityWrapper.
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

import java.util.Date;
import java.util.List;

/**
 * Blocking movement and order requests; each call returns the parsed reply.
 */
public interface SyncMovementApi {

    /**
     * days is a list of dates and type an int array, the same shapes as dateRange and tags in
     * MovementApi.queryMovements.
     */
    MovementWrapper syncSearchMovements(Paging paging, String cityCode, List<Date> days, int[] type, String keyWord);

    MovementDetailWrapper syncMovementDetail(String id);

    MovementWrapper syncMovements(Paging paging);

    MovementWrapper syncOpenMovements(Paging paging);

    CityListWrapper syncCityList();

    /**
     * Takes the activity id as an int, as MovementApi.endSku does.
     */
    FinishMovementResultEntityWrapper syncFinishResult(int activityId);

    OrderDetailEntityWrapper syncOrderInfo(String tno);

    OrderInfoWithPromotionEntityWrapper syncOrderWithPromotion(String tno);

    /**
     * The Wx and Ali variants share the (tno, mobile) shape, while MovementApi names the second
     * argument orderToken.
     */
    WxOrderParamsEntityWrapper syncWxOrder(String tno, String mobile);

    /**
     * status is an int, like type in MovementApi.getMyOrders.
     */
    UserOrderEntityWrapper syncUserOrders(Paging paging, int status);

    AliOrderParamsEntityWrapper syncAliOrder(String tno, String mobile);

    HomeInfoEntityWrapper syncHomeInfo(String cityCode);

    CreateQrCodeEntityWrapper syncQrCode(String tno);
}
