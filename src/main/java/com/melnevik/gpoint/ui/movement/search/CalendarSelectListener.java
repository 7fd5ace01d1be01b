/*
 * Toggles a tapped date in the search calendar's SELECTED_DATES list. It keeps the all-time label
 * in step, so the label is selected exactly when no date remains selected.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

import com.melnevik.gpoint.util.UiHelper;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.roomorama.caldroid.CalendarHelper;

import hirondelle.date4j.DateTime;

import java.util.Date;

final class CalendarSelectListener extends CaldroidListener {

  final SearchActivity activity;

  CalendarSelectListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSelectDate(Date date, View view) {
    DateTime time = CalendarHelper.convertDateToDateTime(date);
    DateTime current = CalendarHelper.convertDateToDateTime(new Date());
    // Days earlier than the current one are rejected with a toast. The picked day and now go
    // through the same conversion before lt compares them.
    if (time.lt(current)) {
      UiHelper.showToast("筛选时间不能小于当前时间");
    } else {
      // A second tap on a day that is already selected removes it, so each tap flips that day.
      if (((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES)).contains(time)) {
        ((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES)).remove(time);
      } else {
        ((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES)).add(time);
      }
      activity.calendar.refreshView();
      // For example, removing the last selected day leaves a size of 0, which reselects the
      // all-time label.
      if (((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES)).size() == 0) {
        activity.txtWhenAll.setSelected(true);
      } else {
        activity.txtWhenAll.setSelected(false);
      }
    }
  }
}
