/*
 * List adapter over the keyword list it is given. It keeps a reference rather than a copy, so
 * changes to that list show after notifyDataSetChanged. Each row shows one keyword, and the item
 * id is the row's position.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

/**
 * 搜索历史
 */
public final class SearchHistoryAdapter extends BaseAdapter {

  private List<String> keywords;

  public SearchHistoryAdapter(List<String> keywords) {
    this.keywords = keywords;
  }

  @Override
  public final int getCount() {
    return keywords.size();
  }

  @Override
  public final Object getItem(int position) {
    return getKeyword(position);
  }

  public final String getKeyword(int position) {
    return keywords.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // Rows are recycled. A new row is inflated and its TextView cached in a ViewHolder tag only
    // when convertView is null; otherwise the cached holder is reused.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
      holder = new ViewHolder();
      holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    UiHelper.setTextOrEmpty(getKeyword(position), holder.nameView);
    return convertView;
  }
}
