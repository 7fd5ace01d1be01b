/*
 * Supplies the home screen's view pager with one page per category in the list HomeFragment hands
 * in, each titled by its category name. Each page is made fresh in getItem with the owner's cityId
 * at that moment. All pages share the owner's header view and title bar as their header and
 * footer.
 */
package com.melnevik.gpoint.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper.ResultEntity.CategoryEntity;

import java.util.ArrayList;

/**
 * Pager of category pages; a category id of -1 gets the HomeInfoFragment page instead of a
 * CategoryFragment.
 */
final class CategoryPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	final HomeFragment owner;
	final ArrayList categories;
	CategoryPagerAdapter(HomeFragment owner, FragmentManager fragmentManager, ArrayList categories) {
		super(fragmentManager);
		this.owner = owner;
		this.categories = categories;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return ((CategoryEntity) categories.get(position)).getCateName();
	}

	@Override
	public Fragment getItem(int position) {
		// The list is raw, so each element is cast, and a non-CategoryEntity element would throw
		// ClassCastException here.
		CategoryEntity category = (CategoryEntity) categories.get(position);
		HomeFragmentBase fragment;
		if (category.getCateId() == -1) {
			fragment = HomeInfoFragment.newInstance(owner.cityId);
		} else {
			fragment = CategoryFragment.newInstance(category.getCateId(), owner.cityId);
		}
		// Every page gets the same two views, so scrolling any page moves the one shared header
		// and title bar.
		fragment.setHeaderView(owner.headerView);
		fragment.setFooterView(owner.titleBar);
		return fragment;
	}

	@Override
	public int getCount() {
		return categories.size();
	}
}
