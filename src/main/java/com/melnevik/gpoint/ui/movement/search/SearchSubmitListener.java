/*
 * Opens the keyword history screen from the search filter screen, passing the current filter state
 * along so that screen can launch the movement list directly. It gathers the selected calendar
 * days as Dates, the chosen category ids, the stored city (falling back to "440100") and the
 * trimmed keyword, the same way ConfirmFilterListener does.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

import com.melnevik.gpoint.cache.SettingCache;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Date;

final class SearchSubmitListener implements View.OnClickListener {

  final SearchActivity activity;

  SearchSubmitListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ArrayList<Date> days = new ArrayList<Date>();
    for (DateTime time : ((java.util.ArrayList<DateTime>) activity.calendar.getCaldroidData().get(CaldroidFragment.SELECTED_DATES))) {
      days.add(CalendarHelper.convertDateTimeToDate(time));
    }
    // An empty selection yields a zero-length array.
    int[] crowdIds = new int[activity.categoryAdapter.getSelectedCategories().size()];
    for (int i = 0; i < crowdIds.length; i++) {
      crowdIds[i] = ((SystemParamsEntityWrapper.ResultEntity.CategoryEntity) activity.categoryAdapter
              .getSelectedCategories().get(i)).getCateId();
    }
    String city = SettingCache.getInstance().getValueOrDefault("cityId", "440100");
    String keyword = activity.txtKeyword.getText().toString().trim();
    // SearchHistoryActivity starts with result requestCode is 1
    SearchHistoryActivity.start(activity, city, days, crowdIds, keyword);
  }
}
