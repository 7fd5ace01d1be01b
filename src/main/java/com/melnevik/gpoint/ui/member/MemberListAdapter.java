/*
 * List adapter over a list of members stored as passed to the constructor. The count and the items
 * come straight from that list, and each id is the position. getView inflates a row only when no
 * recycled view is given, and caches the row's two text views in a MemberViewHolder stored as the
 * row's tag.
 */
package com.melnevik.gpoint.ui.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class MemberListAdapter extends BaseAdapter {

    private List<UserMember> members;

    public MemberListAdapter(List<UserMember> members) {
        this.members = members;
    }

    @Override
    public final int getCount() {
        // A null list passed to the constructor would throw here on the first count query.
        return members.size();
    }

    @Override
    public final Object getItem(int position) {
        return getMember(position);
    }

    public final UserMember getMember(int index) {
        return members.get(index);
    }

    @Override
    public final long getItemId(int position) {
        // The id is only the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent is still
            // passed so the row's layout params are built for it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_menber_manager, parent, false);
            holder = new MemberViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder.idCodeText = (TextView) convertView.findViewById(R.id.txt_id_code);
            convertView.setTag(holder);
        } else {
            // Recycled rows already carry their holder, so findViewById runs once per inflated
            // row.
            holder = (MemberViewHolder) convertView.getTag();
        }
        UserMember member = getMember(position);
        // Both texts are rebound on every call, so a recycled row never keeps the previous
        // member's values.
        UiHelper.setTextOrEmpty(member.getName(), holder.nameText);
        UiHelper.setTextOrEmpty(member.getIdcard(), holder.idCodeText);
        return convertView;
    }
}
