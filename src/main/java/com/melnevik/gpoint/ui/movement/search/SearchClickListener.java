/*
 * Runs a search with the keyword field's trimmed text. SearchHistoryActivity.search rejects an
 * empty keyword with a toast.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

  final SearchHistoryActivity activity;

  SearchClickListener(SearchHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.search(activity.editKeyword.getText().toString().trim());
  }
}
