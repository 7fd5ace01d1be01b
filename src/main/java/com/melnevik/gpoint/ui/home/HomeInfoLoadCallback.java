/*
 * Success callback for the home info request that fills HomeInfoFragment's views from the result.
 * It first picks the switcher state. A null response or result gives error. When hots, ads and the
 * exclusive list are all missing or empty, it gives empty. Anything else gives content. With
 * content shown it binds hot activities to the list, rebuilds the ad banner with one slide per ad,
 * and rebuilds the special-top rows with one row per exclusive item, hiding each section whose
 * data is empty.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.HomeInfoEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.ui.movement.MovementListAdapter;
import com.melnevik.gpoint.util.UiHelper;

final class HomeInfoLoadCallback extends ResultCallback {
    final HomeInfoFragment homeFragment;

    HomeInfoLoadCallback(HomeInfoFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onSuccess(Object t) {
        // The cast assumes the API delivers a HomeInfoEntityWrapper; any other type throws
        // ClassCastException.
        HomeInfoEntityWrapper homeInfo = (HomeInfoEntityWrapper)t;
        if (homeInfo == null || homeInfo.getResult()==null) {
            homeFragment.switcher.showError();
            return;
        }

        // One non-empty section is enough for the content state; for example, no hots and no
        // exclusive items but one ad still shows content, and that lone ad fills the banner.
        if((homeInfo.getResult().getHots()!=null && homeInfo.getResult().getHots().size()!=0 ) ||
                (homeInfo.getResult().getAds()!=null && homeInfo.getResult().getAds().size()!=0) ||
                (homeInfo.getResult().getExclusive()!=null && homeInfo.getResult().getExclusive().getResult()!=null && homeInfo.getResult().getExclusive().getResult().size()!=0)) {
            homeFragment.switcher.showContent();
        }
        else {
            homeFragment.switcher.showEmpty();
            return;
        }
        // 热门活动
        HomeInfoEntityWrapper.HomeInfoEntity result = homeInfo.getResult();
        // The adapter is created even when hots is null or empty, because ads or exclusive items
        // alone can reach this point.
        MovementListAdapter movementListAdapter = new MovementListAdapter(homeFragment.getActivity(), result.getHots());
        homeFragment.listView.setAdapter(movementListAdapter);

        // A new item-click listener is set on each successful load, replacing the previous one.
        homeFragment.listView.setOnItemClickListener(new MovementItemClickListener(homeFragment));
        //热门标签
        if(result.getHots()==null || result.getHots().size()==0) {
            homeFragment.hotsTitle.setVisibility(View.GONE);
        }
        else {
            homeFragment.hotsTitle.setVisibility(View.VISIBLE);
        }
        //广告
        homeFragment.indicator.f();
        homeFragment.indicator.g();
        if (result.getAds() != null && result.getAds().size() > 0) {
            homeFragment.indicator.setVisibility(View.VISIBLE);
            for (HomeInfoEntityWrapper.AD ad : result.getAds()) {
                // Each ad becomes one slide showing its image URL, with a HomeAdSlideListener
                // bound to that ad.
                cn.lightsky.infiniteindicator.b.h textSlideView = new cn.lightsky.infiniteindicator.b.h(homeFragment.getActivity());
                textSlideView.a(ad.getAdImgUrl()).b(cn.lightsky.infiniteindicator.b.g.a).a(new HomeAdSlideListener(homeFragment
                        , ad));
                textSlideView.a();
                homeFragment.indicator.a(textSlideView);
            }
            homeFragment.indicator.a(cn.lightsky.infiniteindicator.b_2.Center_Bottom);
            homeFragment.indicator.a();
        } else {
            homeFragment.indicator.setVisibility(View.GONE);
        }
        //followExclusive
        if (result.getExclusive() != null && result.getExclusive().getResult() != null && result.getExclusive().getResult().size() > 0) {
            homeFragment.specialTopLayout.setVisibility(View.VISIBLE);
            UiHelper.setTextOrEmpty(result.getExclusive().getName(), homeFragment.specialTopTitle);
            // Old rows are removed first so a reload does not append a second copy of the list.
            homeFragment.specialTopParent.removeAllViews();

            for (HomeInfoEntityWrapper.AD ad : result.getExclusive().getResult()) {
                // isEnd is true for every item except the last one; for three items, the first two
                // keep their divider and only the third hides it.
                boolean isEnd = result.getExclusive().getResult().indexOf(ad) != (result
                        .getExclusive().getResult().size() - 1);
                View view = View.inflate(homeFragment.getActivity(), R.layout.item_special_top, null);
                homeFragment.specialTopParent.addView(view);

                ImageView imgView_ = (ImageView) view.findViewById(R.id.iv_pic);
                TextView txtName_ = (TextView) view.findViewById(R.id.txt_name);
                View viewDivider_ = view.findViewById(R.id.view_divider);
                if (!isEnd) {
                    viewDivider_.setVisibility(View.GONE);
                }
                // Each row loads its image with the fragment's shared displayOptions and opens its
                // own ad through HomeAdClickListener.
                ImageLoader.getInstance().displayImage(ad.getAdImgUrl(), imgView_, homeFragment.displayOptions);
                UiHelper.setTextOrEmpty(ad.getViewName(), txtName_);
                view.setOnClickListener(new HomeAdClickListener(homeFragment, ad));
            }

        } else {
            homeFragment.specialTopLayout.setVisibility(View.GONE);
        }
    }
}
