/*
 * List adapter for the detail screen that renders one line per fee item of the loaded order. It
 * reads activity.orderInfo on every call, so the rows follow whatever order is currently stored on
 * the activity.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper;
import com.melnevik.gpoint.util.NumberFormatter;

final class OrderFeeAdapter extends BaseAdapter {

    final MovementOrderDetailActivity activity;

    OrderFeeAdapter(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final Object getItem(final int i) {
        return getFee(i);
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewgroup) {
        // A new row is inflated on each call; the recycled view argument is not read.
        final View view1 = View.inflate(activity, R.layout.item_movement_pay_num, null);
        final TextView textview = (TextView) view1.findViewById(R.id.txt_num);
        final OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderSkuFee ordersku_fee = getFee(i);
        // The text is the fee name, two spaces, a fixed sign character, the price formatted by
        // NumberFormatter with the pattern 0.##, four spaces, then x and the buy count.
        textview.setText(ordersku_fee.getFeeName() + "  \uFFE5" + NumberFormatter.formatNumber(ordersku_fee.getPrice(), "0.##") + "    x " + ordersku_fee.getBuyNum());
        return view1;
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    private OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderSkuFee getFee(final int i) {
        // Each list element is cast to OrderSkuFee. orderInfo and its fee list must be non-null.
        return (OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderSkuFee) activity.orderInfo.getOrderSkufees().get(i);
    }

    @Override
    public final int getCount() {
        // An order with zero fees gives an empty list.
        return activity.orderInfo.getOrderSkufees().size();
    }
}
