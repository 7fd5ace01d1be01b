/*
 * Runs the home screen: a city picker in the title, a tab strip over a view pager of category
 * pages, and scan and search buttons. On start it reads the saved city id, shows that city's name
 * and calls loadCategories, which builds the pager from the first six system categories. Picking
 * another city in the popup stores it and calls loadCategories again. Its header view and the
 * activity's title bar are handed to every page, and the listener classes reach its
 * package-private fields directly.
 */
package com.melnevik.gpoint.ui.home;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper.ResultEntity.CategoryEntity;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.util.Analytics;
import com.melnevik.gpoint.util.AnalyticsParam;
import com.melnevik.gpoint.cache.SettingCache;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {
	/**
	 * Default city id, kept until onActivityCreated reads the saved value.
	 */
	String cityId = "440100";
	String cityName;
	ImageView cityArrow;
	View titleView;
	private PagerSlidingTabStrip tabStrip;
	TextView cityText;
	View locationView;
	PopupWindow cityPopup;
	private ViewPager viewPager;
	android.support.v4.app.FragmentStatePagerAdapter pagerAdapter;
	private ImageView scanIcon;
	private ImageView searchIcon;
	View headerView;
	/**
	 * Taken from the hosting HomeActivity in onAttach, and stays null if the activity is of
	 * another type.
	 */
	View titleBar;

	/**
	 * The popup and its list are built on the first call only and then reused, so the popup's
	 * width is the location view's width at that first call.
	 */
	static void showCityPopup(HomeFragment fragment) {
		if (fragment.cityPopup == null) {
			View cityView = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_selected_city, null, false);
			ListView listView = (ListView) cityView.findViewById(R.id.listView);
			CitySelectAdapter adapter = new CitySelectAdapter(AppState.getInstance().getCityList());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new CityItemClickListener(fragment, adapter));
			fragment.cityPopup = new PopupWindow(cityView, fragment.locationView.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			fragment.cityPopup.setFocusable(true);
			fragment.cityPopup.setAnimationStyle(R.style.popwin_anim_selected_city);
			// With a background set and outside touch on, a touch outside the popup dismisses it,
			// which then runs CityPopupDismissListener.
			fragment.cityPopup.setBackgroundDrawable(new BitmapDrawable());
			fragment.cityPopup.setOutsideTouchable(true);
			fragment.cityPopup.setOnDismissListener(new CityPopupDismissListener(fragment));
		}
		// Turns the arrow from 0 to 180 degrees, and the dismiss listener turns it back.
		ObjectAnimator.ofFloat(fragment.cityArrow, "rotation", new float[]{0F, 180F})
				.setDuration(300L).start();
		fragment.cityPopup.showAsDropDown(fragment.titleView);
	}

	public void loadCategories() {
		ArrayList<CategoryEntity> visibleCategories =
				(ArrayList<CategoryEntity>) AppState.getInstance().getSystemParams().getCategory();
		// Drops entries from index 6 on, so ten categories leave six tabs; this edits the very
		// list that getCategory returned.
		while (visibleCategories.size() > 6) {
			visibleCategories.remove(6);
		}
		// A new adapter is made on each call, so pages are recreated with the current cityId.
		pagerAdapter = new CategoryPagerAdapter(this, getChildFragmentManager(), visibleCategories);
		// getFragments can return null when the manager holds no fragments, hence the check.
		if (getChildFragmentManager().getFragments() != null) {
			getChildFragmentManager().getFragments().clear();
		}
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setCategories(visibleCategories);
		tabStrip.bindViewPager(viewPager);
		tabStrip.setOnTabSelectListener(new CategoryTabListener(this, visibleCategories));
		// An empty category list makes get(0) throw, and the catch swallows it so no event is
		// sent.
		try {
			Analytics.trackEvent(getActivity(), "home_category",
					new AnalyticsParam("cateId", visibleCategories.get(0).getCateId() + ""));
		} catch (Exception ignore) {}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	private Activity activity;
	private View rootView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		rootView = getView();
		// All views are found before loadCategories, which needs viewPager and tabStrip.
		titleView = rootView.findViewById(R.id.layout_title);
		cityArrow = (ImageView) rootView.findViewById(R.id.iv_city_arrow);
		cityText = (TextView) rootView.findViewById(R.id.txt_city);
		locationView = rootView.findViewById(R.id.layout_location);
		headerView = rootView.findViewById(R.id.layout_header);

		locationView.setOnClickListener(new CityPickerClickListener(this));
		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.pagerSlidingTabStrip);

		scanIcon = (ImageView) rootView.findViewById(R.id.iv_scan);
		searchIcon = (ImageView) rootView.findViewById(R.id.iv_search);

		scanIcon.setOnClickListener(new ScanClickListener(this));
		searchIcon.setOnClickListener(new SearchClickListener(this));
		// Read before loadCategories, since each page takes cityId when it is created.
		cityId = SettingCache.getInstance().getValueOrDefault("cityId", "440100");
		cityName = AppState.getInstance().getCityName(cityId);
		cityText.setText(cityName);
		loadCategories();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			titleBar = ((HomeActivity) activity).getTitleLayout();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}
}
