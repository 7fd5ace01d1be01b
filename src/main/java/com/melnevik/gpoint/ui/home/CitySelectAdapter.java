/*
 * Adapts the city list for the city popup as one text row per city, and offers getCity so
 * CityItemClickListener can map a clicked position back to its entity. Views are recycled through
 * a CityViewHolder kept in each view's tag.
 */
package com.melnevik.gpoint.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.CityEntity;

import java.util.List;

public final class CitySelectAdapter extends BaseAdapter {
	private List<CityEntity> cities;

	public CitySelectAdapter(List<CityEntity> cities) {
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	public CityEntity getCity(int position) {
		return cities.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the row positions, so the third city has id 2.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new CityViewHolder();
			// Inflating against the parent without attaching keeps the row layout's own layout
			// params.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_city, parent, false);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_city);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}
		CityEntity city = getCity(position);
		viewHolder.nameView.setText(city.getCityName());
		return convertView;
	}
}
