/*
 * Resets the date filter to "any time". Unless the all-time label is already selected, it selects
 * the label, animates it from half size and empties Caldroid's SELECTED_DATES list.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

import com.roomorama.caldroid.CaldroidFragment;

import hirondelle.date4j.DateTime;

import com.melnevik.gpoint.util.ViewAnimations;

final class AllTimeClickListener implements View.OnClickListener {

  final SearchActivity activity;

  AllTimeClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (activity.txtWhenAll.isSelected()) return;
    activity.txtWhenAll.setSelected(true);
    ViewAnimations.scaleInFrom(activity.txtWhenAll, 0.5f);
    ((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES)).clear();
    // The calendar is redrawn so the cleared days lose their highlight.
    activity.calendar.refreshView();
  }
}
