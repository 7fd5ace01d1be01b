/*
 * Lists the fees of the loaded order on the pay result screen, one text row per fee with its name,
 * unit price and bought count. Every call reads activity.orderInfo directly instead of keeping its
 * own list, so orderInfo must be set before the adapter is queried.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper.OrderInfo.OrderSkuFee;
import com.melnevik.gpoint.util.NumberFormatter;

final class OrderSkuFeeAdapter extends BaseAdapter
{

    OrderSkuFeeAdapter(MovementPayResultActivity movementpayresultactivity)
    {
        super();
        activity = movementpayresultactivity;
    }

    private OrderSkuFee getFee(int i)
    {
        return (OrderSkuFee)activity.orderInfo.getOrderSkufees().get(i);
    }

    @Override
    public final int getCount()
    {
        return activity.orderInfo.getOrderSkufees().size();
    }

    @Override
    public final Object getItem(int i)
    {
        return getFee(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A new row is inflated on each call; the reused view passed in is not used.
        View view1 = View.inflate(activity, R.layout.item_movement_pay_num, null);
        TextView textview = (TextView)view1.findViewById(R.id.txt_num);
        OrderSkuFee orderskufee = getFee(i);
        StringBuilder stringbuilder = new StringBuilder();
        // A price of 50 and a buy count of 2 give the fee name, the escaped sign, 50 and then x 2.
        // The price uses the pattern 0.##.
        stringbuilder.append(orderskufee.getFeeName()).append("  \uffe5").append(NumberFormatter.formatNumber(orderskufee.getPrice(), "0.##")).append("    x ").append(orderskufee.getBuyNum());
        textview.setText(stringbuilder.toString());
        return view1;
    }

    private MovementPayResultActivity activity;
}
