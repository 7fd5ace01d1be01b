/*
 * Applies the search filters. It collects the calendar's selected days, the chosen category ids,
 * the stored city and the trimmed keyword, and opens the movement list with them. It then records
 * analytics events describing the chosen time and categories. Navigation happens before any
 * tracking call, and exceptions thrown while tracking are caught, so they cannot block the list
 * that was already opened.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

import com.melnevik.gpoint.cache.SettingCache;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;
import com.melnevik.gpoint.ui.movement.MovementListActivity;
import com.melnevik.gpoint.util.Analytics;
import com.melnevik.gpoint.util.AnalyticsParam;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Date;

final class ConfirmFilterListener implements View.OnClickListener {

  final SearchActivity activity;

  ConfirmFilterListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ArrayList<Date> days = new ArrayList<Date>();
    // Caldroid holds DateTime values, and each one is converted to a java.util.Date for the list
    // screen.
    for (DateTime time : ((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES))) {
      Date date = CalendarHelper.convertDateTimeToDate(time);
      days.add(date);
    }
    // The array length equals the selected count, so choosing no category gives an empty array,
    // not null.
    int[] crowdIds = new int[activity.categoryAdapter.getSelectedCategories().size()];
    for (int i = 0; i < crowdIds.length; i++) {
      crowdIds[i] = ((SystemParamsEntityWrapper.ResultEntity.CategoryEntity) activity.categoryAdapter
              .getSelectedCategories().get(i)).getCateId();
    }
    // Falls back to "440100" when no cityId has been saved.
    String city = SettingCache.getInstance().getValueOrDefault("cityId", "440100");
    String keyword = activity.txtKeyword.getText().toString().trim();

    MovementListActivity.start(activity, city, days, crowdIds, keyword);
    try {
      // Time events work as follows. No days sends "不限". Exactly one day equal to today also sends
      // "今天". Any days send a timeCount. For example, selecting only today sends both "今天" and
      // timeCount 1.
      if (days.size() == 0) {
        Analytics.trackEvent(activity, "screen_time",
                new AnalyticsParam("time", "不限"));
      }
      if (((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES)).size() == 1
              && ((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES)).get(0)
              .equals(CalendarHelper.convertDateToDateTime(new Date()))) {
        Analytics.trackEvent(activity, "screen_time",
                new AnalyticsParam("time", "今天"));
      }
      if (days.size() > 0) {
        Analytics.trackEvent(activity, "screen_time",
                new AnalyticsParam("timeCount", days.size() + ""));
      }
      // 类型
      if (crowdIds.length == 0) {
        Analytics.trackEvent(activity, "screen_category",
                new AnalyticsParam("category", "不限"));
      } else {
        // One event is sent per chosen category. For example, ids 3 and 7 send two events.
        for (int id : crowdIds) {
          Analytics.trackEvent(activity, "screen_category",
                  new AnalyticsParam("category", id + ""));
        }
      }
      MobclickAgent.onEvent(activity, "screen_confirm");
    } catch (Exception e) {

    }
  }
}
