/*
 * Binds the not-signed participant list: each row shows an entry's mobile number and total number,
 * and its phone icon opens the dialer for that entry. The adapter holds the list it was given and
 * indexes it by position, so item ids are just positions.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.GetUnsignedEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class UnsignedAdapter extends BaseAdapter {

    /**
     * Package-private so DialClickListener can start the dialer with it.
     */
    Context context;
    private List<GetUnsignedEntityWrapper.GetUnsignedEntity.UnsignedEntity> unsignedList;

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getUnsigned(position);
    }

    public UnsignedAdapter(Context context, List<GetUnsignedEntityWrapper.GetUnsignedEntity.UnsignedEntity> list) {
        this.context = context;
        this.unsignedList = list;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.unsignedList.size();
    }

    private GetUnsignedEntityWrapper.GetUnsignedEntity.UnsignedEntity getUnsigned(int position) {
        return this.unsignedList.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        UnsignedViewHolder holder;
        // A fresh row is inflated and its views are looked up once, then kept as the tag; recycled
        // rows take their holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_movement_not_signed, parent, false);
            holder = new UnsignedViewHolder();
            holder.phoneIcon = (ImageView) view.findViewById(R.id.iv_phone);
            holder.nameText = (TextView) view.findViewById(R.id.txt_name);
            holder.userNumText = (TextView) view.findViewById(R.id.txt_user_num);
            view.setTag(holder);
        } else {
            holder = (UnsignedViewHolder) view.getTag();
        }
        GetUnsignedEntityWrapper.GetUnsignedEntity.UnsignedEntity entity = getUnsigned(position);
        UiHelper.setTextOrEmpty(entity.getMobilephone(), holder.nameText);
        UiHelper.setTextOrEmpty("" + entity.getTotalNum(), holder.userNumText);
        // A new listener is set on every bind because a recycled row's icon would otherwise dial
        // the number of the entry it showed before.
        holder.phoneIcon.setOnClickListener(new DialClickListener(this, entity));
        return view;
    }
}
