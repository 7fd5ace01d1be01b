/*
 * Lists the per-fee counts of the scanned result on the sign-in result screen, each row showing a
 * fee name and total number. It reads the activity's result on every call, so its sku list must be
 * non-null once the adapter is attached.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.ScanQrCodeEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

final class SkuAdapter extends BaseAdapter {

    final MovementSignedActivity activity;

    SkuAdapter(MovementSignedActivity movementSignedActivity) {
        this.activity = movementSignedActivity;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getSku(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // reused.
        View itemView = View.inflate(this.activity, R.layout.item_scan_signed_num, null);
        TextView txtNum = (TextView) itemView.findViewById(R.id.txt_num);
        TextView txtType = (TextView) itemView.findViewById(R.id.txt_type);
        ScanQrCodeEntityWrapper.ScanQrCodeEntity.SkusEntity skusEntity = getSku(position);
        UiHelper.setTextOrEmpty(skusEntity.getFeeName(), txtType);
        // Concatenating with an empty string turns the count into text, e.g. 3 becomes "3".
        UiHelper.setTextOrEmpty("" + skusEntity.getTotalNum(), txtNum);
        return itemView;
    }

    private ScanQrCodeEntityWrapper.ScanQrCodeEntity.SkusEntity getSku(int position) {
        return this.activity.result.getSkus().get(position);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.activity.result.getSkus().size();
    }
}
