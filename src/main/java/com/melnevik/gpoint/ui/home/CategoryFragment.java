/*
 * Shows one category's movement list for one city as a paged list. The category id and city id
 * come from the arguments bundle that newInstance builds. In onActivityCreated,
 * CategoryPagingLoader fetches pages using this fragment's cityId and cateIds, LoadPageCallback
 * swaps in the no-data list when the first page is empty, and item clicks open the detail screen.
 * One quick-return scroll listener drives the shared header and footer from whichever list is
 * showing.
 */
package com.melnevik.gpoint.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.movement.MovementListAdapter;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.DensityUtil;

public class CategoryFragment extends HomeFragmentBase {
	ListView noDataListView;
	PagingNewListView pagingListView;

	String cityId = "440100";
	int[] cateIds;
	MovementListAdapter movementAdapter;
	private View rootView;
	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated layout root is the paging list itself, so it is returned directly and the
		// container takes no part in inflation.
		pagingListView = (PagingNewListView) View.inflate(getActivity(), R.layout.fragment_home_category, null);
		return pagingListView;
	}

	public static HomeFragmentBase newInstance(int cateId, String cityId) {
		HomeFragmentBase fragment = new CategoryFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("cateId", cateId);
		bundle.putString("cityId", cityId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loader sends category ids as an array, and this page always queries a single
		// category.
		cateIds = new int[]{getArguments().getInt("cateId")};
		activity = getActivity();
		rootView = getView();
		// A blank 112 dp header row pushes the first movement down by that height.
		View firstView = new View(getActivity());
		firstView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(getActivity(), 112)));
		pagingListView.getListView().addHeaderView(firstView);
		pagingListView.setDataSource(new CategoryPagingLoader(this));
		pagingListView.setOnItemClickListener(new PagingItemClickListener(this));
		noDataListView = (ListView) View.inflate(getActivity(), R.layout.view_movement_list_nodata, null);
		View headerView = View.inflate(getActivity(), R.layout.view_home_category_nodata_header, null);
		noDataListView.addHeaderView(headerView);
		// When the paging list reports empty, this second list, with its own header, is shown in
		// its place.
		pagingListView.setEmptyView(noDataListView);
		noDataListView.setOnItemClickListener(new ListItemClickListener(this));

		// Header and footer slide out and back in as either list scrolls
		int headerHeight = DensityUtil.dpToPx(getActivity(), 44);
		// Converted from dp, so the header can rise by up to 44 dp and the footer can drop by up
		// to 50 dp on any screen density.
		int footerHeight = DensityUtil.dpToPx(getActivity(), 50);
		com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener scrollListener =
				new com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener.Builder(com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType.BOTH)
						.header(this.headerView)
						.minHeaderTranslation(-headerHeight)
						.footer(footerView)
						.minFooterTranslation(-(-footerHeight))
						.isSnappable(true)
						.build();
		pagingListView.setOnScrollListener(scrollListener);
		noDataListView.setOnScrollListener(scrollListener);

		// Must be set before reload, because reload leads to loadPage, which reads cityId from
		// this fragment.
		cityId = getArguments().getString("cityId");
		pagingListView.reload();
	}
}
