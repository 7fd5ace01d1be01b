/*
 * Binds a list of activity orders to the rows of the pay detail list. Each row shows the buyer's
 * avatar, nickname, seat count and a status line that may include the price, and its call icon
 * gets a CallPhoneClickListener for that row's order. Rows are reused through an
 * ActivityOrderViewHolder kept in the view tag. getItem and the row binding both read orders by
 * position from the list the caller passed in.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.ActivityOrderListEntityWrapper.ActivityOrderListEntity.ActivityOrder;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class ActivityOrderAdapter extends BaseAdapter
{

    /**
     * Keeps the given list itself, not a copy, so changes the caller makes to it appear after
     * notifyDataSetChanged. A null list fails at the first getCount.
     */
    public ActivityOrderAdapter(List<ActivityOrder> list)
    {
        orders = list;
        imageOptions = ImageOptions.getHeaderImageOptions();
    }

    private ActivityOrder getOrder(int i)
    {
        return (ActivityOrder)orders.get(i);
    }

    @Override
    public final int getCount()
    {
        return orders.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return getOrder(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ActivityOrderViewHolder activityorderviewholder;
        if(view == null)
        {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the row to the parent. The five child views are looked up once for
            // each new row.
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_pay_detail, viewgroup, false);
            activityorderviewholder = new ActivityOrderViewHolder();
            activityorderviewholder.callImage = (ImageView)view.findViewById(R.id.iv_call);
            activityorderviewholder.headerImage = (ImageView)view.findViewById(R.id.iv_header);
            activityorderviewholder.priceText = (TextView)view.findViewById(R.id.txt_price);
            activityorderviewholder.ticketText = (TextView)view.findViewById(R.id.txt_ticket_num);
            activityorderviewholder.nameText = (TextView)view.findViewById(R.id.txt_name);
            view.setTag(activityorderviewholder);
        } else
        {
            // A reused row already carries its holder from setTag, so no findViewById call is
            // repeated.
            activityorderviewholder = (ActivityOrderViewHolder)view.getTag();
        }
        ActivityOrder activityorder = getOrder(i);
        ImageLoader.getInstance().displayImage(activityorder.getAvatarImg(), activityorderviewholder.headerImage, imageOptions);
        // A new listener is made on every bind because reused rows move between orders. Keeping
        // the old listener would act on the order the row showed before.
        activityorderviewholder.callImage.setOnClickListener(new CallPhoneClickListener(this, viewgroup, activityorder));
        // The order's count label comes first; for a total of 4 the text ends in ：4座位.
        activityorderviewholder.ticketText.setText(activityorder.getTotalCountStr() + "：" + activityorder.getTotalNum() + "座位");
        UiHelper.setTextOrEmpty(activityorder.getNickName(), activityorderviewholder.nameText);
        String s;
        // Status 1 or 3 shows the status text alone. Any other status adds the price. For example,
        // price 25.5 with the pattern 0.## (at most two optional decimals) gives the status text
        // followed by ：￥ 25.5.
        if(activityorder.getStatus() == 1 || activityorder.getStatus() == 3)
            s = "" + activityorder.getStatusStr();
        else
            s = activityorder.getStatusStr() + "：￥ " + NumberFormatter.formatNumber(activityorder.getPrice(), "0.##");
        activityorderviewholder.priceText.setText(s);
        return view;
    }

    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    private List<ActivityOrder> orders;
}
