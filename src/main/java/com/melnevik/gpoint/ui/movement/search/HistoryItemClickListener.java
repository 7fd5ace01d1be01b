/*
 * Reruns a past search when a history row is tapped.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;
import android.widget.AdapterView;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

  final SearchHistoryActivity activity;

  HistoryItemClickListener(SearchHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    String k = activity.adapter.getKeyword(position);
    // The text is set before search because finish reads this field, so the returned result is
    // this keyword.
    activity.editKeyword.setText(k);
    activity.search(k);
  }
}
