/*
 * Empties the keyword field. That text change reaches KeywordWatcher, which hides the clear
 * button.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

final class ClearKeywordListener implements View.OnClickListener {

  final SearchHistoryActivity activity;

  ClearKeywordListener(SearchHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.editKeyword.setText("");
  }
}
