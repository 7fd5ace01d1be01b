package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderMember;
import com.melnevik.gpoint.util.UiHelper;

/**
 * Lists the members of the activity's current orderInfo. It reads the list live on every call, so
 * orderInfo must be set before the adapter is used.
 */
final class OrderMemberAdapter extends BaseAdapter
{

    OrderMemberAdapter(MovementPayResultActivity movementpayresultactivity)
    {
        super();
        activity = movementpayresultactivity;
    }

    private OrderMember getMember(int i)
    {
        return (OrderMember)activity.orderInfo.getOrderMembers().get(i);
    }

    @Override
    public final int getCount()
    {
        return activity.orderInfo.getOrderMembers().size();
    }

    @Override
    public final Object getItem(int i)
    {
        return getMember(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = View.inflate(activity, R.layout.item_movement_pay_member, null);
        TextView textview = (TextView)view1.findViewById(R.id.txt_name);
        TextView textview1 = (TextView)view1.findViewById(R.id.txt_id_code);
        OrderMember ordermember = getMember(i);
        UiHelper.setTextOrEmpty(ordermember.getName(), textview);
        UiHelper.setTextOrEmpty(ordermember.getIdcard(), textview1);
        return view1;
    }

    private MovementPayResultActivity activity;
}
