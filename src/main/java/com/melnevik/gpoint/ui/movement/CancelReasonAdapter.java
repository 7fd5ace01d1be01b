/*
 * List adapter for the cancel reasons, drawing each as a title with an on or off icon. The
 * selection is kept in two places: in each entity's selected flag, which getView reads to pick the
 * icon, and in selectedReason, which the confirm handler reads. ReasonClickListener, attached to
 * each row, updates both and triggers a redraw.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.CancelReasonEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class CancelReasonAdapter extends BaseAdapter {
    private List<CancelReasonEntityWrapper.CancelReasonEntity> reasons;
    /**
     * The single chosen reason, or null until a row is tapped. ReasonClickListener writes it and
     * getSelectedReason reads it.
     */
    CancelReasonEntityWrapper.CancelReasonEntity selectedReason = null;

    public CancelReasonAdapter(List<CancelReasonEntityWrapper.CancelReasonEntity> reasons) {
        this.reasons = reasons;
    }

    public final CancelReasonEntityWrapper.CancelReasonEntity getSelectedReason() {
        return selectedReason;
    }

    final public int getCount() {
        return reasons.size();
    }

    final public Object getItem(int position) {
        return getReason(position);
    }

    final private CancelReasonEntityWrapper.CancelReasonEntity getReason(int position) {
        return reasons.get(position);
    }

    final public long getItemId(int position) {
        return position;
    }

    @Override
    final public View getView(int position, View convertView, ViewGroup parent) {
        CancelReasonViewHolder holder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_movent_reason, parent, false);
            holder = new CancelReasonViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.txt_reason);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);
        } else {
            holder = (CancelReasonViewHolder) convertView.getTag();
        }
        CancelReasonEntityWrapper.CancelReasonEntity reason = getReason(position);
        UiHelper.setTextOrEmpty(reason.getName(), holder.title);
        if (reason.isSelected()) {
            holder.selectedIcon.setImageResource(R.drawable.pic_cancel_reason_on);
        } else {
            holder.selectedIcon.setImageResource(R.drawable.pic_cancel_reason_off);
        }
        // A new listener is set on every bind because a recycled row may now show a different
        // reason.
        convertView.setOnClickListener(new ReasonClickListener(this, reason));
        return convertView;
    }
}
