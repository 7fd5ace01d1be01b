/*
 * Closes the search filter screen when the back area is clicked.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

  final SearchActivity activity;

  BackClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
