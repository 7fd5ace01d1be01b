/*
 * List adapter for the members chosen for an order, each row showing a name, id card text and a
 * remove icon. MemberRemoveClickListener edits this adapter's members list in place, calls the
 * OnRetryListener and redraws. MemberSelectChangeListener is one such listener and reads the list
 * back through getMembers.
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

public final class MemberSelectAdapter extends BaseAdapter {

	/**
	 * Package-private so MemberRemoveClickListener can edit it in place; getMembers returns this
	 * same list.
	 */
	List<UserMemberListEntityWrapper.UserMember> members;
	/**
	 * Called after each row removal; it may be null.
	 */
	OnRetryListener listener;

	public final void setListener(final OnRetryListener listener) {
		this.listener = listener;
	}

	public MemberSelectAdapter(final List<UserMemberListEntityWrapper.UserMember> members) {
		this.members = members;
	}

	/**
	 * Unlike the constructor, this replaces the list and redraws at once.
	 */
	public final void setMembers(final List<UserMemberListEntityWrapper.UserMember> members) {
		this.members = members;
		notifyDataSetChanged();
	}

	public final List<UserMemberListEntityWrapper.UserMember> getMembers() {
		return members;
	}

	@Override
	public final int getCount() {
		return members.size();
	}

	@Override
	public final Object getItem(final int position) {
		return getMember(position);
	}

	/**
	 * Throws for positions outside 0 to size minus 1, as List.get does.
	 */
	private UserMemberListEntityWrapper.UserMember getMember(final int position) {
		return members.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Ids are positions, so they change after removals.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		SimpleItemViewHolder holder;
		// The views are looked up once, and the holder is kept as the row's tag for reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_menber, parent, false);
			holder = new SimpleItemViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_remove);
			holder.titleText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.txt_id_code);
			convertView.setTag(holder);
		} else {
			holder = (SimpleItemViewHolder) convertView.getTag();
		}
		final UserMemberListEntityWrapper.UserMember member = getMember(position);
		UiHelper.setTextOrEmpty(member.getName(), holder.titleText);
		UiHelper.setTextOrEmpty(member.getIdcard(), holder.subtitleText);
		// The listener is rebound on each bind, so a recycled row removes the member it currently
		// shows.
		holder.imageView.setOnClickListener(new MemberRemoveClickListener(this, member));
		return convertView;
	}
}
