/*
 * Lists categories for multi-selection and holds the picks in its own list. toggleSelection flips
 * a pick, and getView draws it as the selected state of each row's icon and name. Rows reuse views
 * through a CategoryViewHolder kept in each view's tag.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper.ResultEntity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

public final class CategorySelectAdapter extends BaseAdapter {
	private List<CategoryEntity> categories;
	/**
	 * Starts empty, and membership goes through equals in contains and remove, so two equal
	 * entities count as one pick.
	 */
	private List<CategoryEntity> selectedCategories;

	public CategorySelectAdapter(List<CategoryEntity> categories) {
		this.categories = categories;
		selectedCategories = new ArrayList<>();
	}

	/**
	 * Returns the live list, so later toggles show up in it and changes made by callers alter what
	 * getView draws.
	 */
	public List<CategoryEntity> getSelectedCategories() {
		return selectedCategories;
	}

	/**
	 * Calling twice with the same category adds it and then removes it, leaving the selection as
	 * it was.
	 */
	public void toggleSelection(CategoryEntity category) {
		if (!selectedCategories.contains(category)) {
			selectedCategories.add(category);
		} else {
			selectedCategories.remove(category);
		}
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	public CategoryEntity getCategory(int position) {
		return categories.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_search_type, null);
			viewHolder = new CategoryViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_bg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CategoryViewHolder) convertView.getTag();
		}
		CategoryEntity category = categories.get(position);
		// Both branches must run on a recycled view, or it would keep the selected state of the
		// row it showed last.
		if (selectedCategories.contains(category)) {
			setItemSelected(viewHolder, true);
		} else {
			setItemSelected(viewHolder, false);
		}
		viewHolder.nameView.setText(category.getCateName());
		return convertView;
	}

	private static void setItemSelected(CategoryViewHolder viewHolder, boolean selected) {
		viewHolder.iconView.setSelected(selected);
		viewHolder.nameView.setSelected(selected);
	}
}
