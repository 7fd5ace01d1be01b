/*
 * Shows a paged list of movements published by one user with one status, filled through the data
 * store's loadPublishList. refresh starts over with a new Paging, and loadMore advances that same
 * Paging by one page. showList, appendList, showError and hideLoading take the results. The footer
 * state they set decides whether scrolling to the end loads more. The hosting activity supplies
 * the drag-top layout if it implements DragLayoutHolder.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.widget.ListLoadFooter;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.UiHelper;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.List;

public final class MyPublishFragment extends BaseFragment {
    private static final java.lang.String ARG_STATUS = "status";
    private static final java.lang.String ARG_USER_ID = "userId";
    /**
     * The status index and user id travel in the arguments bundle, which survives recreation of
     * the fragment, and are read back in onActivityCreated.
     */
    public static Fragment newInstance(int statusIndex, String userId) {
        Fragment fragment = new MyPublishFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, statusIndex);
        args.putString(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }
    private int status;
    private String userId;
    private View view;
    Activity activity;
    private ListView listView;
    ViewMulSwitcher switcher;
    private UserPublishAdapter adapter;
    ListLoadFooter footer;
    private Paging paging;
    /**
     * Set by loadMore and cleared by hideLoading; while it is true, further loadMore calls do
     * nothing.
     */
    boolean loadingMore;
    /**
     * Shared with MyPublishItemClickListener, which indexes it by the clicked position; appendList
     * adds to this same list in place.
     */
    List<Movement> movements;
    /**
     * Value 4 means more pages remain, so the footer shows loading; any other value that reaches
     * the footer shows the end-of-list text.
     */
    private int mode;
    /**
     * Set in onAttach; it stays null when the activity does not implement DragLayoutHolder.
     */
    private DragLayoutHolder host;
    /**
     * Null without a DragLayoutHolder host, in which case MyPublishScrollListener skips its
     * update.
     */
    DragTopLayout dragTopLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return layoutinflater.inflate(R.layout.fragment_publish, viewgroup, false);
    }
/**
 * 初始化视图并加载数据
 */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle bundle1 = getArguments();
        status = bundle1.getInt(ARG_STATUS);
        userId = bundle1.getString(ARG_USER_ID);
        activity = getActivity();
        View view1 = getView();
        view = view1;
        switcher = (ViewMulSwitcher)view1.findViewById(R.id.viewMulSwitcher);
        listView = (ListView)view.findViewById(R.id.listView_publish);
        // The footer is added before any adapter is set, which older ListView versions require for
        // addFooterView.
        footer = new ListLoadFooter(activity, null);
        listView.addFooterView(footer);
        switcher.setRetryListener(new RetryClickListener(this));
        listView.setOnItemClickListener(new MyPublishItemClickListener(this));
        listView.setOnScrollListener(new MyPublishScrollListener(this));
        refresh();
    }

    @Override
    public final void onAttach(Activity activity1) {
        super.onAttach(activity1);
        try {
            host = (DragLayoutHolder)activity1;
            dragTopLayout = host.getDragTopLayout();
        } catch (ClassCastException classcastexception) {
            classcastexception.printStackTrace();
        }
    }
/**
 * 展示列表
 */
    public final void showList(List<Movement> list, int i) {
        // Only modes 1 and 4 touch the footer and adapter; any other mode stores the list and mode
        // but leaves the screen unchanged. Mode 4 shows the loading footer so reaching the end
        // triggers loadMore, and mode 1 shows the end text.
        movements = list;
        mode = i;
        if (mode == 1 || mode == 4) {
            if (mode == 4)
                footer.showLoading();
            else
                footer.showText(R.string.list_load_end);
            if (adapter == null) {
                adapter = new UserPublishAdapter(activity, movements);
                listView.setAdapter(adapter);
            } else {
                adapter.replaceMovements(movements);
            }
        }
    }

    /**
     * 追加列表
     */
    public final void appendList(List<Movement> list, int i) {
        // Grows, in place, the list passed to the last showList, so showList must have run before
        // this.
        movements.addAll(list);
        mode = i;
        if (mode == 4)
            footer.showLoading();
        else
            footer.showText(R.string.list_load_end);
        adapter.notifyDataSetChanged();
    }

    /**
     * 展示错误
     */
    public final void showError(String s) {
        footer.showText(R.string.list_load_failed);
        UiHelper.showToast(s);
    }

    final void hideLoading() {
        loadingMore = false;
    }

    public final void refresh() {
        // switcher is null until onActivityCreated, so a call made before then does nothing.
        if (switcher != null) {
            switcher.showLoading();
            paging = new Paging();
            AppBootstrap.getInstance().getDataStore().loadPublishList(paging, userId, status, new MovementLoadCallback(this), "PublishFragment");
        }
    }

    public final void loadMore() {
        // Needs a page above 0 on the Paging from refresh and no load in flight. Page 1 becomes 2
        // before the request goes out, and hideLoading must run before the next call can proceed.
        if (paging.getPage() > 0 && !loadingMore) {
            loadingMore = true;
            paging.setPage(paging.getPage() + 1);
            AppBootstrap.getInstance().getDataStore().loadPublishList(paging, userId, status, new MovementRefreshCallback(this), "PublishFragment");
        }
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
        // Request codes 0, 1 and 2 all refresh on RESULT_OK, but only once the adapter
        // exists.
        if (i == 0) {
            if (j == Activity.RESULT_OK && adapter != null)
                refresh();
        } else if (i == 1) {
            if (j == Activity.RESULT_OK && adapter != null)
                refresh();
        } else if (i == 2 && j == Activity.RESULT_OK && adapter != null)
            refresh();
        super.onActivityResult(i, j, intent);
    }
}
