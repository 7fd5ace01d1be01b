/*
 * Resets the category filter to "all". If the all-types label is not yet selected, it selects it,
 * plays a scale-in animation from half size and clears the adapter's selected categories.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.view.View;

import com.melnevik.gpoint.util.ViewAnimations;

final class AllCategoryClickListener implements View.OnClickListener {

  final SearchActivity activity;

  AllCategoryClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The label is only selected while no category is chosen, so there is nothing to reset.
    if (activity.txtTypeAll.isSelected()) return;
    activity.txtTypeAll.setSelected(true);
    ViewAnimations.scaleInFrom(activity.txtTypeAll, 0.5f);
    activity.categoryAdapter.getSelectedCategories().clear();
    activity.categoryAdapter.notifyDataSetChanged();
  }
}
