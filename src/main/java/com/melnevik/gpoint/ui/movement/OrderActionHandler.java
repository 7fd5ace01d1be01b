/*
 * Carries out order row actions for MyOrderListFragment, reaching its activity through the loader.
 * Review, pay and detail start their screens with the order or its trade number; the QR action
 * shows a MovementQrDialog; cancel either opens the cancel screen or toasts why it cannot.
 */
package com.melnevik.gpoint.ui.movement;

import android.text.TextUtils;

import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;
import com.melnevik.gpoint.ui.movement.pay.MovementOrderDetailActivity;
import com.melnevik.gpoint.ui.movement.pay.MovementPayActivity;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;

final class OrderActionHandler implements OrderActionListener {
    final OrderPagingLoader loader;

    OrderActionHandler(OrderPagingLoader paramMyOrderListFragment) {
        this.loader = paramMyOrderListFragment;
    }

    @Override
    public void onReview(UserOrderEntityWrapper.UserOrderEntity.Order order) {
        // 进入评论页面
        ReviewActivity.start(loader.fragment.activity, order);
    }

    @Override
    public void onPay(UserOrderEntityWrapper.UserOrderEntity.Order order) {
        MovementPayActivity.start(loader.fragment.activity, 1, order.getTradeNo());
    }

    @Override
    public void onDetail(UserOrderEntityWrapper.UserOrderEntity.Order order) {
        MovementOrderDetailActivity.start(loader.fragment.activity, order.getTradeNo());
    }

    @Override
    public void onRefund(UserOrderEntityWrapper.UserOrderEntity.Order order) {
        // The dialog is skipped when CommonUtils.isFastClick returns true.
        if (!CommonUtils.isFastClick()) {
            // 显示dialog
            new MovementQrDialog(loader.fragment.activity, order.getTradeNo()).show();
        }
    }

    @Override
    public void cancel(UserOrderEntityWrapper.UserOrderEntity.Order order) {
        // Status 1 can always be cancelled, and status 2 only while MyOrderListFragment.canRefund
        // holds; every other case, such as status 2 past its refund deadline, falls to the toast.
        if ((order.getStatus() == 2 && MyOrderListFragment.canRefund(order)) || order.getStatus() == 1) {
            MovementCancelActivity.start(loader.fragment.activity, 2, order.getTradeNo(), null);
        } else {
            // The server's refund text is preferred; a null or empty one falls back to a fixed
            // failure message.
            String refundText = order.getRefundText();
            if (TextUtils.isEmpty(refundText))
                refundText = "退款失败";
            loader.fragment.getActivity();
            UiHelper.showToast(refundText);
        }
    }


}
