/*
 * Wipes the saved search history. It stores an empty value under the history key and empties the
 * in-memory list, which is the same list the adapter holds, then refreshes the view.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

import com.melnevik.gpoint.cache.DataCache;

final class ClearHistoryListener implements View.OnClickListener {

  final SearchHistoryActivity activity;

  ClearHistoryListener(SearchHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    DataCache.getInstance().putValue("key_search_history", "");
    activity.history.clear();
    activity.adapter.notifyDataSetChanged();
  }
}
