package com.melnevik.gpoint.ui.movement.search;

import com.melnevik.gpoint.util.UiHelper;

import java.util.Date;

/**
 * Toggles a tapped date. Dates before today are refused with a toast.
 */
final class CalendarSelectListener extends com.roomorama.caldroid.i {

  final SearchActivity activity;

  CalendarSelectListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Date date) {
    c.a.a_2 time = com.roomorama.caldroid.j.a(date);
    c.a.a_2 current = com.roomorama.caldroid.j.a(new Date());
    if (time.a(current)) {
      UiHelper.showToast("筛选时间不能小于当前时间");
    } else {
      if (activity.calendar.g().contains(time)) {
        activity.calendar.g().remove(time);
      } else {
        activity.calendar.g().add(time);
      }
      activity.calendar.h();
      // The "all" marker follows whether any date is still selected.
      if (activity.calendar.g().size() == 0) {
        activity.txtWhenAll.setSelected(true);
      } else {
        activity.txtWhenAll.setSelected(false);
      }
    }
  }
}
