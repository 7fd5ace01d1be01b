/*
 * List adapter that shows members, each with a selected or unselected icon, a name, id card text
 * and a delete icon. getView binds rows through a SelectableMemberViewHolder and gives each delete
 * icon a MemberDeleteClickListener, which hands that row's member to the OnMemberDeleteListener
 * set here. The adapter removes nothing itself, so a deletion shows only once the list is changed
 * and the adapter is notified.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class MemberListAdapter extends BaseAdapter {

	/**
	 * Held by reference, so getMembers returns this same list, and outside changes show after
	 * notifyDataSetChanged.
	 */
	private List<UserMemberListEntityWrapper.UserMember> members;
	/**
	 * Package-private so MemberDeleteClickListener can read it; it may be null.
	 */
	OnMemberDeleteListener listener;

	public final void setDeleteListener(final OnMemberDeleteListener listener) {
		this.listener = listener;
	}

	public MemberListAdapter(final List<UserMemberListEntityWrapper.UserMember> members) {
		this.members = members;
	}

	public final List<UserMemberListEntityWrapper.UserMember> getMembers() {
		return members;
	}

	@Override
	public final int getCount() {
		// members must be non-null; an empty list gives zero rows.
		return members.size();
	}

	@Override
	public final Object getItem(final int position) {
		return getMember(position);
	}

	public final UserMemberListEntityWrapper.UserMember getMember(final int position) {
		return members.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Ids are positions, so they shift when members are added or removed.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		SelectableMemberViewHolder holder;
		// A row is inflated once and its child views are cached in a holder stored as the tag;
		// recycled rows reuse that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_menber_list, parent, false);
			holder = new SelectableMemberViewHolder();
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.idCodeText = (TextView) convertView.findViewById(R.id.txt_id_code);
			convertView.setTag(holder);
		} else {
			holder = (SelectableMemberViewHolder) convertView.getTag();
		}
		final UserMemberListEntityWrapper.UserMember member = getMember(position);
		// Both branches set an icon, so a recycled row never keeps the previous member's selection
		// state.
		if (member.isSelected()) {
			holder.selectedIcon.setImageResource(R.drawable.pic_insurance_menber_selected);
		} else {
			holder.selectedIcon.setImageResource(R.drawable.pic_insurance_menber_not_selected);
		}
		UiHelper.setTextOrEmpty(member.getName(), holder.nameText);
		UiHelper.setTextOrEmpty(member.getIdcard(), holder.idCodeText);
		// A new listener is attached on every bind, so a recycled row's delete targets the member
		// now shown rather than the one it held before.
		holder.deleteIcon.setOnClickListener(new MemberDeleteClickListener(this, member));
		return convertView;
	}
}
