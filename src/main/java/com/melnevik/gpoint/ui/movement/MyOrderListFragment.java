/*
 * Shows one page list of the user's orders, filtered by status. newInstance stores the status;
 * onActivityCreated reads it back, wires OrderItemClickListener and an OrderPagingLoader into the
 * paging list, and loads the first page. The loader later builds the adapter into this fragment's
 * adapter field, and onActivityResult reloads the list after an OK result for request codes 0, 1
 * or 2.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 我的订单列表
 */
public final class MyOrderListFragment extends BaseFragment {

    // 订单状态，作为查询条件
    int status;
    /**
     * Cached in onActivityCreated; OrderActionHandler and OrderItemClickListener start screens
     * from it.
     */
    Activity activity;
	/**
	 * Null until OrderPagingLoader.createAdapter runs, so onActivityResult does not reload before
	 * a list exists.
	 */
	MyOrderAdapter adapter;
    private View rootView;
	private PagingNewListView listView;

    public static Fragment newInstance(int status) {
        Fragment fragment = new MyOrderListFragment();
        Bundle arg = new Bundle();
        arg.putInt("status", status);
        fragment.setArguments(arg);
        return fragment;
    }

	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView = paramLayoutInflater.inflate(
				R.layout.fragment_my_order, paramViewGroup, false);
		return localView;
	}

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
        Bundle arg = getArguments();
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        status = arg.getInt("status");
        activity = getActivity();
        rootView = getView();

		// 初始化控件
        listView = (PagingNewListView) rootView
                .findViewById(R.id.pagingListView);
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        listView.setDataSource(new OrderPagingLoader(this));
        listView.reload();
    }

    /**
     * Refund is allowed while now is earlier than the start time minus getEndRefundTime hours. For
     * example, with 24 and a start 30 hours away, the deadline is 6 hours ahead, so the result is
     * true; with a start 10 hours away, it is false. A negative value or an unparseable start time
     * gives false.
     */
    static boolean canRefund(UserOrderEntityWrapper.UserOrderEntity.Order order) {
        boolean res = false;
        String startTime = order.getStartTime();
        int endRefundTime = order.getEndRefundTime();
        if(endRefundTime >= 0){
            endRefundTime = -endRefundTime;
            try {
                Date date = DateFormatUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.HOUR, endRefundTime);
                res = calendar.getTime().after(new Date());
            } catch (Exception e) {
            }
        }
        return res;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK && adapter != null) {
                listView.reload();
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && adapter != null) {
                listView.reload();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && adapter != null) {
                listView.reload();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
