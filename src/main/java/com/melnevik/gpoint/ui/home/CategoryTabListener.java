/*
 * Reacts to a category tab being chosen by bringing the home header and title bar back in from
 * their current vertical offset. It then logs a "home_category" event with that tab's category id.
 */
package com.melnevik.gpoint.ui.home;

import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper.ResultEntity.CategoryEntity;
import com.melnevik.gpoint.util.Analytics;
import com.melnevik.gpoint.util.AnalyticsParam;
import com.melnevik.gpoint.util.ViewAnimations;

import java.util.ArrayList;

final class CategoryTabListener extends PageSelectionListener {
	final HomeFragment owner;
	final ArrayList categories;
	CategoryTabListener(HomeFragment owner, ArrayList categories) {
		this.owner = owner;
		this.categories = categories;
	}

	@Override
	public void onItemSelected(int index) {
		ViewAnimations.postScaleIn(owner.headerView, owner.headerView.getTranslationY());
		ViewAnimations.postScaleIn(owner.titleBar, owner.titleBar.getTranslationY());
		// Any exception from the lookup or the tracking, such as an index outside the list, is
		// swallowed, so a tab switch never fails on logging.
		try {
			Analytics.trackEvent(owner.getActivity(), "home_category",
					new AnalyticsParam("cateId", ((CategoryEntity) categories.get(index)).getCateId() + ""));
		} catch (Exception ignore){}
	}
}
