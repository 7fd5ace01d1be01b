/*
 * Closes the history screen. Its finish override still returns the current keyword to the caller.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

final class HistoryBackListener implements View.OnClickListener {

  final SearchHistoryActivity activity;

  HistoryBackListener(SearchHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
