/*
 * Shows the clear button while the keyword field holds any text and hides it when the field is
 * empty. Only afterTextChanged does any work.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class KeywordWatcher implements TextWatcher {

  final SearchHistoryActivity activity;

  KeywordWatcher(SearchHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable s) {
    int visibility = s.toString().length() > 0 ? View.VISIBLE : View.GONE;
    if (visibility == View.VISIBLE) {
      // Visibility is only set when it differs. For example, typing a second character leaves an
      // already visible button untouched.
      if (activity.clearButton.getVisibility() != View.VISIBLE) {
        activity.clearButton.setVisibility(View.VISIBLE);
      }
    } else {
      if (activity.clearButton.getVisibility() != View.GONE) {
        activity.clearButton.setVisibility(View.GONE);
      }
    }
  }
}
