/*
 * List adapter that shows each order member's name and id card text, usable from either the order
 * detail screen or the pay result screen. Each constructor sets one source and leaves the other
 * null. orderInfo() picks whichever source is set on every call, so the rows follow the order info
 * currently stored there.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

final class OrderMemberAdapter extends BaseAdapter {

    final MovementOrderDetailActivity activity;

    OrderMemberAdapter(final MovementOrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    /**
     * In the pay result form activity is null, so orderInfo() falls through to resultActivity.
     */
    OrderMemberAdapter(MovementPayResultActivity movementpayresultactivity)
    {
        activity = null;
        resultActivity = movementpayresultactivity;
    }

    private MovementPayResultActivity resultActivity;

    private OrderInfoWithPromotionEntityWrapper.OrderInfo orderInfo() {
        // The detail activity wins when it is set; otherwise resultActivity must be non-null.
        return activity != null ? activity.orderInfo : resultActivity.orderInfo;
    }

    @Override
    public final Object getItem(final int i) {
        return getMember(i);
    }

    @Override
    public final int getCount() {
        // The chosen screen's orderInfo and its member list must be loaded before the list is
        // drawn.
        return orderInfo().getOrderMembers().size();
    }

    private OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderMember getMember(final int i) {
        return (OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderMember) orderInfo().getOrderMembers().get(i);
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewgroup) {
        // Inflated with the parent's context, so it works for either host; recycled views are not
        // reused.
        final View view1 = View.inflate(viewgroup.getContext(), R.layout.item_movement_pay_member, null);
        final TextView textview = (TextView) view1.findViewById(R.id.txt_name);
        final TextView textview1 = (TextView) view1.findViewById(R.id.txt_id_code);
        final OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderMember ordermember = getMember(i);
        UiHelper.setTextOrEmpty(ordermember.getName(), textview);
        UiHelper.setTextOrEmpty(ordermember.getIdcard(), textview1);
        return view1;
    }
}
