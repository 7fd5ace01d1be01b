/*
 * Home screen fragment that loads home info for one city and shows it in a list with an ad banner
 * header, a special-top section and a hot-activities title. onActivityCreated finds and wires the
 * views, then calls loadData, which shows the loading state and sends the request.
 * HomeInfoLoadCallback and HomeErrorCallback later fill the views or show an error through the
 * package-private fields. Retry taps and the refresh view's callback re-request the same city
 * through HomeReloadListener and HomeRefreshListener, and the banner indicator gets calls from
 * onResume and onPause.
 */
package com.melnevik.gpoint.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.HomeInfoEntityWrapper;
import com.melnevik.gpoint.ui.movement.MovementDetailActivity;
import com.melnevik.gpoint.ui.widget.RefreshView;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.DensityUtil;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.CommonUtils;

import java.lang.ref.WeakReference;

public final class HomeInfoFragment extends HomeFragmentBase {

    public HomeInfoFragment() {
    }

    /**
     * Stores cityId in the arguments bundle under ARGS_CITY_ID, where onActivityCreated reads it
     * back; a fragment made through the no-argument constructor alone has no arguments to read.
     */
    public static HomeFragmentBase newInstance(String cityId) {
        HomeFragmentBase fragment = new HomeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HomeInfoFragment.ARGS_CITY_ID, cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_guide, container, false);
    }

    private static final String ARGS_CITY_ID = "cityId";
    private Activity activity;
    private View rootView;

    /**
     * Package-private so the callback classes can switch it between the loading, content, empty
     * and error states.
     */
    ViewMulSwitcher switcher; //多状态切换器

    ListView listView;//内容列表

    InfiniteIndicatorLayout indicator;//广告

    TextView hotsTitle;//热门活动标题

    TextView specialTopTitle;//特别top10标题

    RefreshView refreshView;//刷新

    //==广告获特别top10
    View specialTopLayout;
    ViewGroup specialTopParent;

    DisplayImageOptions displayOptions;//广告图

    /**
     * Default city id, replaced in onActivityCreated by the argument value; refresh requests read
     * this field.
     */
    String cityId = "440100";

    // 按广告类型打开：1为活动详情，其余为网页
    void openAd(HomeInfoEntityWrapper.AD ad) {
        if ("1".equals(ad.getUrlType())) {
            try {
                MovementDetailActivity.start(getActivity(), ad.getUrlValue());
            } catch (Exception e) {
            }
        } else {
            "2".equals(ad.getUrlType());
            AdWebActivity.launch(getActivity(), ad.getViewName(), CommonUtils.appendSourceParam(ad.getUrlValue()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView returned the inflated fragment_home_guide
        // layout.
        this.activity = getActivity();
        this.rootView = getView();
        getActivity();
        displayOptions = ImageOptions.getLoadingImageOptions();
        switcher = (ViewMulSwitcher) rootView.findViewById(R.id.viewMulSwitcher);
        View switchableContentView = View.inflate(activity, R.layout.view_home, null);
        switcher.setContentView(switchableContentView);
        // The retry action reruns loadData, and the refresh view's callback re-requests the same
        // city.
        switcher.setRetryListener(new HomeReloadListener(this));
        refreshView = (RefreshView)rootView.findViewById(R.id.refreshView);
        refreshView.setRefreshListener(new HomeRefreshListener(this));
        listView = (ListView)rootView.findViewById(R.id.listview);
        View header = View.inflate(activity, R.layout.header_home, null);
        listView.addHeaderView(header);
        indicator = (InfiniteIndicatorLayout)header.findViewById(R.id.indicator);
        // Banner height is the screen width minus 20dp, times 0.41666…; on a 1080px-wide screen
        // where 20dp is 60px, (1080 - 60) * 0.41666… truncates to 425px. The params object is
        // edited in place, and only when the result is non-zero.
        int mHeight = (int) ((getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(getActivity(), 20)) * 0.4166666666666667);
        if (mHeight != 0) {
            ViewGroup.LayoutParams re = indicator.getLayoutParams();
            re.height = mHeight;
        }

        hotsTitle = (TextView)rootView.findViewById(R.id.txt_hots);

        int headerHeight = DensityUtil.dpToPx(getActivity(),44);
        int footerHeight = DensityUtil.dpToPx(getActivity(),50);
        // Quick-return scrolling for both a header and a footer with snapping enabled: the header
        // can move up by 44dp and the footer down by 50dp.
        com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener scroller = new com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener.Builder(com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType.BOTH).header(headerView).minHeaderTranslation(-headerHeight).footer(footerView).minFooterTranslation(footerHeight).isSnappable(true).build();

        listView.setOnScrollListener(scroller);

        //广告-特别top10
        specialTopLayout = header.findViewById(R.id.layout_special_top);
        specialTopTitle = (TextView)header.findViewById(R.id.txt_special_top);
        specialTopParent = (ViewGroup)header.findViewById(R.id.layout_special_top_parent);
        // Overrides the default city; this assumes arguments were set, as newInstance does.
        cityId = getArguments().getString(ARGS_CITY_ID);
        loadData();//加载数据
    }

    void loadData() {
        // The activity is wrapped in a WeakReference, so this reference alone does not keep the
        // activity from being collected; it is set again before every request.
        AppBootstrap.getInstance().setCurrentActivity(new WeakReference<Activity>(getActivity()));
        // The loading state comes first; one of the two callbacks later replaces it with content,
        // empty or error.
        switcher.showLoading();
        AppBootstrap.getInstance().getMovementApi().getHomeInfo(cityId, new HomeInfoLoadCallback(this), new HomeErrorCallback(this), this);
    }

    @Override
    public void onResume() {
        // indicator is only assigned in onActivityCreated, so it can still be null here.
        if(indicator!=null) {
            indicator.a();
        }
        super.onResume();

    }

    @Override
    public void onPause() {
        if(indicator!=null) {
            indicator.b();
        }
        super.onPause();
    }
}
