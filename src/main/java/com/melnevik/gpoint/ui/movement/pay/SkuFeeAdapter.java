/*
 * List adapter for the fee rows of an order, each row with a name, a price, a buy number, add and
 * remove buttons and an optional tip icon. Per-fee buy numbers live in the SkuFee objects, while
 * selectedCount keeps the total across all rows. The add and remove paths change both by one, then
 * notify the OnFeeCountChangedListener and redraw. The adapter never recomputes the total, so
 * callers should seed it with setSelectedCount to match the fees' existing buy numbers.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuFee;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class SkuFeeAdapter extends BaseAdapter {

    private Context context;
    private List<SkuFee> fees;
    /**
     * Running total of units over all fees, changed only by steps of one and never summed from the
     * list. Example: fees at 1 and 2 units give 3, and one add makes it 4.
     */
    int selectedCount = 0;
    /**
     * Optional; when null, count changes are not reported.
     */
    OnFeeCountChangedListener listener;

    public SkuFeeAdapter(Context context, List<SkuFee> fees) {
        this.context = context;
        this.fees = fees;
    }


    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final void setCountListener(OnFeeCountChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the list passed to the constructor, whose SkuFee objects carry the buy numbers the
     * user chose.
     */
    public final List<SkuFee> getFees() {
        return fees;
    }

    @Override
    public final int getCount() {
        return fees.size();
    }

    @Override
    public final Object getItem(int position) {
        return getFee(position);
    }

    private SkuFee getFee(int position) {
        return fees.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FeeViewHolder holder;
        // Rows are recycled; a row is inflated and its views cached in a FeeViewHolder only when
        // no old view is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_movement_order_price, parent, false);
            holder = new FeeViewHolder();
            holder.addButton = (ImageView) convertView.findViewById(R.id.iv_num_add);
            holder.tipIcon = (ImageView) convertView.findViewById(R.id.iv_tips);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.iv_num_remove);
            holder.typeView = (TextView) convertView.findViewById(R.id.txt_type);
            holder.priceView = (TextView) convertView.findViewById(R.id.txt_price);
            holder.numView = (TextView) convertView.findViewById(R.id.txt_num);
            convertView.setTag(holder);
        } else {
            holder = (FeeViewHolder) convertView.getTag();
        }
        SkuFee fee = getFee(position);
        UiHelper.setTextOrEmpty(fee.getFeeName(), holder.typeView);
        UiHelper.setTextOrEmpty("￥" + NumberFormatter.formatNumber(fee.getPrice(), "0.##"), holder.priceView);
        int buyNum = fee.getBuyNum();
        holder.numView.setText(String.valueOf(buyNum));
        // Listeners are rebound on every call because a recycled row may have shown another fee.
        holder.addButton.setOnClickListener(new FeeAddClickListener(this, fee));
        // With 0 units the remove button is disabled, so FeeRemoveClickListener cannot be tapped
        // below zero.
        if (fee.getBuyNum() == 0) {
            holder.removeButton.setEnabled(false);
        } else {
            holder.removeButton.setEnabled(true);
        }
        // The selected state marks whether more units can be added; the button stays clickable,
        // and increaseBuyNum shows the reason when it cannot add.
        if (fee.isCanNotAdd()) {
            holder.addButton.setSelected(false);
        } else {
            holder.addButton.setSelected(true);
        }
        holder.removeButton.setOnClickListener(new FeeRemoveClickListener(this, fee));
        // The tip icon is hidden when the fee has no note, so FeeTipsDialog only opens for fees
        // with a note.
        if (TextUtils.isEmpty(fee.getFeeNote())) {
            holder.tipIcon.setVisibility(View.GONE);
        } else {
            holder.tipIcon.setVisibility(View.VISIBLE);
        }
        holder.tipIcon.setOnClickListener(new FeeTipClickListener(this, parent, fee));
        return convertView;
    }

    /**
     * Adds one unit when allowed: it raises the fee's buy number and selectedCount, reports the
     * new total and redraws. Otherwise it only toasts the fee's can-not-add message and changes
     * nothing.
     */
    public final void increaseBuyNum(SkuFee fee) {
        if (!fee.isCanNotAdd()) {
            fee.setBuyNum(fee.getBuyNum() + 1);
            selectedCount++;
            if (fee.getBuyNum() == 1 && !TextUtils.isEmpty(fee.getFeeNote())) {
            }
            if (listener != null) {
                listener.onCountChanged(selectedCount);
            }
            notifyDataSetChanged();
        } else {
            UiHelper.showToast(fee.getCanNotAddMsg());
        }
    }

}
