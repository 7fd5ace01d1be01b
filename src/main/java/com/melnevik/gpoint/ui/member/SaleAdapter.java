/*
 * ListView adapter over a list of sale entities given at construction, held by reference rather
 * than copied. Each row layout is inflated once, and its four text views are cached in a
 * SaleViewHolder kept as the view's tag. Every getView call fills them with the title, the notice,
 * the amount prefixed with ￥, and a begin-to-end date range.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SaleEntityWrapper.SaleEntity;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class SaleAdapter extends BaseAdapter {

    private List<SaleEntity> saleList;

    /**
     * The list must not be null, because getCount calls size on it.
     */
    public SaleAdapter(List<SaleEntity> result) {
        super();
        saleList = result;
    }

    @Override
    public final int getCount() {
        return saleList.size();
    }

    @Override
    public final Object getItem(int position) {
        return getEntity(position);
    }

    public final SaleEntity getEntity(int position) {
        return saleList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entity only while the list is
        // unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SaleViewHolder holder;
        // A null convertView means there is no row to recycle. Otherwise the holder cached in its
        // tag is reused, which avoids a findViewById lookup for every row.
        if (convertView == null) {
            holder = new SaleViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_sale, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_title);
            holder.noticeView = (TextView) convertView.findViewById(R.id.txt_notice);
            holder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
            holder.reduceView = (TextView) convertView.findViewById(R.id.txt_reduceValue);
            convertView.setTag(holder);
        } else {
            holder = (SaleViewHolder) convertView.getTag();
        }

        SaleEntity entity = getEntity(position);
        UiHelper.setTextOrEmpty(entity.getTitle(), holder.titleView);
        UiHelper.setTextOrEmpty(entity.getNotice(), holder.noticeView);
        // The reduce value is passed to NumberFormatter with the pattern "0.##" before the ￥
        // prefix is added.
        UiHelper.setTextOrEmpty("￥" + NumberFormatter.formatNumber(entity.getReduceValue(), "0.##"),
                holder.reduceView);
        // Both ends go through formatDotDate and are joined with the separator 至 to form one range
        // line.
        UiHelper.setTextOrEmpty(
                DateFormatUtils.formatDotDate(entity.getBeginTime()) + " 至 "
                        + DateFormatUtils.formatDotDate(entity.getEndTime()), holder.dateView);
        return convertView;
    }

}
