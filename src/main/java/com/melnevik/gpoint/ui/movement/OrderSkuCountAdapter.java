/*
 * Binds OrderSkuCount entries to item_order_sku_count rows. Each row shows the start time split
 * into year-month, weekday, day and time, along with the paying user count and the total price.
 * The four date parts come from the same start-time string, read with the pattern yyyy-MM-dd
 * HH:mm:ss, and each is set through setTextOrEmpty.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.OrderSkuCountEntityWrapper.OrderSkuCount;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class OrderSkuCountAdapter extends BaseAdapter {

    /**
     * Held as the reference passed in; OrderSkuCountItemListener resolves tapped positions into it
     * through getOrderSkuCount.
     */
    private List<OrderSkuCount> counts;
    private Context context;

    @Override
    public final int getCount() {
        return counts.size();
    }

    public final OrderSkuCount getOrderSkuCount(int i) {
        return counts.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final Object getItem(int i) {
        return getOrderSkuCount(i);
    }

    public OrderSkuCountAdapter(Context context1, List<OrderSkuCount> list) {
        context = context1;
        counts = list;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        // The child views are looked up once per inflated row; recycled rows reuse the holder kept
        // in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_order_sku_count, viewgroup, false);
            OrderSkuCountViewHolder orderskucountviewholder = new OrderSkuCountViewHolder();
            orderskucountviewholder.yearMonth = (TextView) view
                    .findViewById(R.id.txt_year_month);
            orderskucountviewholder.week = (TextView) view
                    .findViewById(R.id.txt_week);
            orderskucountviewholder.day = (TextView) view
                    .findViewById(R.id.txt_day);
            orderskucountviewholder.hour = (TextView) view
                    .findViewById(R.id.txt_hour);
            orderskucountviewholder.payNum = (TextView) view
                    .findViewById(R.id.txt_pay_num);
            orderskucountviewholder.payFee = (TextView) view
                    .findViewById(R.id.txt_pay_fee);
            view.setTag(orderskucountviewholder);
        }
        OrderSkuCountViewHolder orderskucountviewholder1 = (OrderSkuCountViewHolder) view
                .getTag();
        OrderSkuCount ordercount = getOrderSkuCount(i);
        // The start time must be text in this exact pattern, because each of the four
        // DateFormatUtils calls below parses it with the same pattern.
        String s = "yyyy-MM-dd HH:mm:ss";
        String s1 = DateFormatUtils.formatYearMonth(ordercount.getStartTime(),
                s);
        String s2 = DateFormatUtils.formatWeekday(ordercount.getStartTime(), s);
        String s3 = DateFormatUtils.formatDay(ordercount.getStartTime(), s);
        String s4 = DateFormatUtils.formatTime(ordercount.getStartTime(), s);
        UiHelper.setTextOrEmpty(s1, orderskucountviewholder1.yearMonth);
        UiHelper.setTextOrEmpty(s2, orderskucountviewholder1.week);
        UiHelper.setTextOrEmpty(s3, orderskucountviewholder1.day);
        UiHelper.setTextOrEmpty(s4, orderskucountviewholder1.hour);
        
        // The count gets a 人 suffix, so 12 users shows as 12人; s is reused here for display text
        // instead of the pattern.
        s = (new StringBuilder()).append(ordercount.getUserCount()).append("人").toString();
        orderskucountviewholder1.payNum.setText(s);
        
        // In DecimalFormat notation, 0.## keeps at most two decimals and drops trailing zeros, so
        // 30.0 would show as ￥30 and 25.50 as ￥25.5.
        s = (new StringBuilder()).append("￥").append(
                NumberFormatter.formatNumber(ordercount.getTotalPrice(),
                        "0.##")).toString();
        orderskucountviewholder1.payFee.setText(s);
        return view;
    }
}
