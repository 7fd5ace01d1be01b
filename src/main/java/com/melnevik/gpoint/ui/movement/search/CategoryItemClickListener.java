/*
 * Toggles a tapped category in the search screen's grid and redraws the grid. The all-types label
 * stays selected only while no category is chosen.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;
import com.melnevik.gpoint.util.ViewAnimations;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

  final SearchActivity activity;

  CategoryItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SystemParamsEntityWrapper.ResultEntity.CategoryEntity item = activity.categoryAdapter.getCategory(position);
    activity.categoryAdapter.toggleSelection(item);
    activity.categoryAdapter.notifyDataSetChanged();
    // For example, choosing one category deselects the all-types label. Deselecting it again
    // brings the count to 0 and reselects the label.
    if (activity.categoryAdapter.getSelectedCategories().size() == 0) {
      activity.txtTypeAll.setSelected(true);
    } else {
      activity.txtTypeAll.setSelected(false);
    }
    ViewAnimations.scaleInFrom(view, 0.5f);
  }
}
