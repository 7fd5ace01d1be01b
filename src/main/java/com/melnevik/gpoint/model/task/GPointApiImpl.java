/*
 * Implements the movement API by turning each call into a task. Each method builds an HttpTask
 * subclass from this instance, the caller's callbacks and its arguments, attaches a result object
 * through setResult, and hands the task to TaskManager.submit. The tasks later read the
 * package-private remote field to make the blocking request. This class therefore holds the shared
 * client, while each task holds its own per-call data. Methods return right after submitting, and
 * outcomes arrive only through the callback or the error listener.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;

import com.melnevik.gpoint.model.api.MovementApi;
import com.melnevik.gpoint.model.api.SyncMovementApi;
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
import com.melnevik.gpoint.util.TaskManager;

import java.util.Date;
import java.util.List;

public final class GPointApiImpl implements MovementApi {

    /**
     * Package-private so that task classes in this package can reach it as service.remote; it is
     * assigned once, in the constructor.
     */
    SyncMovementApi remote;
    private Context context;

    /**
     * Creates the ActivityApiClient eagerly, so every task submitted later shares the one client
     * bound to this context.
     */
    public GPointApiImpl(Context context) {
        this.context = context;
        remote = new ActivityApiClient(this.context);
    }

    @Override
    public void queryMovements(Paging paging, String status, List<Date> dateRange, int[] tags,
                                String sort, ResultCallback<MovementWrapper> callback,
                                ErrorListener errorCallback, Object result) {
        // status is passed into the task's keyword slot and tags into its item slot, and both
        // reach syncSearchMovements in those positions.
        HttpTask<MovementWrapper> task = new MovementListTask(this, callback, errorCallback, paging, status, dateRange, tags, sort);
        // setResult runs before submit, so the object is attached before the task is handed off;
        // every method below keeps this order.
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void getMovementDetail(String code, ResultCallback<MovementDetailWrapper> callback, ErrorListener errorCallback, Object result) {
        HttpTask<MovementDetailWrapper> task = new FetchMovementDetailTask(this, callback, errorCallback, code);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void getMyPublishList(Paging paging, ResultCallback<MovementWrapper> callback, ErrorListener errorCallback, Object result) {
        HttpTask<MovementWrapper> task = new FetchMyActivityTask(this, callback, errorCallback, paging);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void loadFavoriteMovements(Paging paging, ResultCallback<MovementWrapper> callback, ErrorListener errorCallback, Object result) {
        HttpTask<MovementWrapper> task = new FetchMyInterestTask(this, callback, errorCallback, paging);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void loadCityList(ResultCallback<CityListWrapper> callback, ErrorListener errorCallback) {
        HttpTask<CityListWrapper> task = new CityListTask(this, callback, errorCallback);
        // loadCityList is the only method here without a caller result argument, so it attaches
        // null instead.
        task.setResult(null);
        TaskManager.submit(task);
    }

    @Override
    public void endSku(int activityId, ResultCallback<FinishMovementResultEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        // The task captures activityId and sends it only when it runs, not at submit time.
        HttpTask<FinishMovementResultEntityWrapper> task = new FinishMovementTask(this, callback, errorCallback, activityId);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void queryOrderDetail(String tno, ResultCallback<OrderDetailEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        // queryOrderDetail and queryOrderInfo take the same tno but build different task classes
        // with different result types.
        HttpTask<OrderDetailEntityWrapper> task = new FetchOrderDetailTask(this, callback, errorCallback, tno);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void queryOrderInfo(String tno, ResultCallback<OrderInfoWithPromotionEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        HttpTask<OrderInfoWithPromotionEntityWrapper> task = new FetchOrderInfoWithPromotionTask(this, callback, errorCallback, tno);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void createWxPayOrder(String tno, String orderToken, ResultCallback<WxOrderParamsEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        // The WeChat and Alipay methods pass the same tno and orderToken pair in the same order
        // and differ only in task class and result type.
        HttpTask<WxOrderParamsEntityWrapper> task = new WxPrepayTask(this, callback, errorCallback, tno, orderToken);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void getMyOrders(Paging paging, int type, ResultCallback<UserOrderEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        // type is forwarded unchanged; no range check is done here.
        HttpTask<UserOrderEntityWrapper> task = new UserOrderTask(this, callback, errorCallback, paging, type);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void createAliPayOrder(String tno, String orderToken, ResultCallback<AliOrderParamsEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        HttpTask<AliOrderParamsEntityWrapper> task = new AliPrepayTask(this, callback, errorCallback, tno, orderToken);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void getHomeInfo(String location, ResultCallback<HomeInfoEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        // location reaches the task as a raw string; its format is not checked here.
        HttpTask<HomeInfoEntityWrapper> task = new FetchHomeInfoTask(this, callback, errorCallback, location);
        task.setResult(result);
        TaskManager.submit(task);
    }

    @Override
    public void loadQrInfo(String tcode, ResultCallback<CreateQrCodeEntityWrapper> callback, ErrorListener errorCallback, Object result) {
        HttpTask<CreateQrCodeEntityWrapper> task = new CreateQrCodeTask(this, callback, errorCallback, tcode);
        task.setResult(result);
        TaskManager.submit(task);
    }
}
