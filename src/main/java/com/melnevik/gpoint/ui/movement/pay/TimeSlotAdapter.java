/*
 * List adapter for the time slots the user can choose from, each row showing the slot's time
 * range, its registration deadline, its remaining stock and a selected mark. The selection is one
 * SkuExt reference set from outside through setSelectedExt. The adapter neither changes it on tap
 * nor refreshes itself when it is set, so callers must refresh the list to update the marks.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuExt;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.UiHelper;

import java.text.MessageFormat;
import java.util.List;

public final class TimeSlotAdapter extends BaseAdapter {

    private Context context;
    private List<SkuExt> exts;
    /**
     * Null means no slot is selected, and no row shows the mark.
     */
    private SkuExt selectedExt = null;

    public TimeSlotAdapter(Context context, List<SkuExt> exts) {
        this.context = context;
        this.exts = exts;
    }

    public final SkuExt getSelectedExt() {
        return selectedExt;
    }

    public final void setSelectedExt(SkuExt selectedExt) {
        this.selectedExt = selectedExt;
    }

    @Override
    public final int getCount() {
        return exts.size();
    }

    @Override
    public final Object getItem(int position) {
        return getExt(position);
    }

    public final SkuExt getExt(int position) {
        return exts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TimeSlotViewHolder holder;
        // Recycled rows reuse the TimeSlotViewHolder in their tag; only new rows are inflated and
        // have their views looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_movement_order_time_of_day, parent, false);
            holder = new TimeSlotViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            holder.deadlineView = (TextView) convertView.findViewById(R.id.txt_deadline);
            holder.ticketView = (TextView) convertView.findViewById(R.id.txt_ticket_num);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);
        } else {
            holder = (TimeSlotViewHolder) convertView.getTag();
        }
        SkuExt ext = getExt(position);
        // Compared by reference, so the selected object must come from this adapter's list, and an
        // equal copy would not match. The state is set on every row because recycled views keep
        // their old state.
        if (selectedExt == ext) {
            holder.selectedIcon.setSelected(true);
        } else {
            holder.selectedIcon.setSelected(false);
        }
        String dateContent = null;
        // A slot within one day shows the start with its weekday and only the end time, joined by
        // " - ". A slot over several days shows month, day and time for both ends, joined by " 至 "
        // ("to").
        if (DateFormatUtils.isSameDay(ext.getStartTime(), ext.getEndTime())) {
            String startTime = DateFormatUtils
                    .formatDateWithWeekday(ext.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            String endTime = DateFormatUtils.formatTime(ext.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            dateContent = startTime + " - " + endTime;
        } else {
            String startTime = DateFormatUtils.formatMonthDayTime(ext.getStartTime(),
                    "yyyy-MM-dd HH:mm:ss");
            String endTime = DateFormatUtils.formatMonthDayTime(ext.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            dateContent = startTime + " 至 " + endTime;
        }
        UiHelper.setTextOrEmpty(dateContent, holder.timeView);
        // The deadline line reads "报名截止：" (registration deadline) followed by the formatted
        // end-sign date.
        UiHelper.setTextOrEmpty(MessageFormat.format("报名截止：{0}", DateFormatUtils.formatDateWithWeekday(ext.getEndSignDate(),
                "yyyy-MM-dd HH:mm:ss")), holder.deadlineView);
        // Remaining stock reads "剩N张", meaning N left; a stock of 5 gives "剩5张".
        holder.ticketView.setText("剩" + ext.getStock() + "张");
        return convertView;
    }
}
