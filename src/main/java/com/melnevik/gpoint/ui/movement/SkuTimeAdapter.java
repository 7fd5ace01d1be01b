/*
 * List adapter showing the skus of one SkuTime on the detail screen. Each row is inflated fresh
 * and filled with the sku's time range, its sign-up deadline and its stock count. Item ids are
 * simply the positions.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;
import com.melnevik.gpoint.util.DateUtils;

import java.text.MessageFormat;

final class SkuTimeAdapter extends BaseAdapter
{

    private SkuDetailEntityWrapper.SkuExt getSku(final int i)
    {
        return (SkuDetailEntityWrapper.SkuExt)skuTime.getSkus().get(i);
    }

    @Override
    public final int getCount()
    {
        // The count follows the SkuTime's sku list at call time, so that list must not change
        // without notifying the adapter.
        return skuTime.getSkus().size();
    }

    @Override
    public final Object getItem(final int i)
    {
        return getSku(i);
    }

    @Override
    public final long getItemId(final int i)
    {
        return i;
    }

    @Override
    public final View getView(final int i, final View view, final ViewGroup viewgroup)
    {
        // The recycled view argument is ignored, so every call inflates and binds a new row.
        final View skuView = View.inflate(activity, R.layout.item_movement_detail_sku_time, null);
        final TextView timeText = (TextView)skuView.findViewById(R.id.txt_sku_time);
        final TextView deadlineText = (TextView)skuView.findViewById(R.id.txt_deadline);
        final TextView numText = (TextView)skuView.findViewById(R.id.txt_ticket_num);
        final SkuDetailEntityWrapper.SkuExt sku = getSku(i);
        // When start and end fall on the same day, the start goes through formatDateTime and the
        // end through formatTime, joined by a dash. Otherwise both go through formatDate, joined
        // by a separator string. Every DateUtils call gets the same pattern.
        timeText.setText(DateUtils.isSameDay(sku.getStartTime(), sku.getEndTime()) ? DateUtils.formatDateTime(sku.getStartTime(), "yyyy-MM-dd HH:mm:ss") + " - " + DateUtils.formatTime(sku.getEndTime(), "yyyy-MM-dd HH:mm:ss") : DateUtils.formatDate(sku.getStartTime(), "yyyy-MM-dd HH:mm:ss") + " \u81f3 " + DateUtils.formatDate(sku.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        // The deadline view is made visible on every call, so its layout default does not matter.
        deadlineText.setVisibility(View.VISIBLE);
        deadlineText.setText(MessageFormat.format("\u62a5\u540d\u622a\u6b62\uff1a{0}", new Object[] {
            DateUtils.formatDateTime(sku.getEndSignDate(), "yyyy-MM-dd HH:mm:ss")
        }));
        // Stock is printed as the number followed by a unit suffix.
        numText.setText(sku.getStock() + "\u5f20");
        return skuView;
    }

    final MovementDetailActivity activity;
    final SkuDetailEntityWrapper.SkuTime skuTime;

    SkuTimeAdapter(final MovementDetailActivity activity, final SkuDetailEntityWrapper.SkuTime skuTime1)
    {
        this.activity = activity;
        skuTime = skuTime1;
    }
}
