/*
 * Shows sales figures for one SKU above a paging list of its orders. The figures are the name,
 * start time, stock, tickets sold, paid and unpaid order counts, and the paid amount. onCreate
 * reads the skuId extra, binds the views, gives the list a PagingDataLoader as its data source and
 * calls loadData. loadData shows the loading state and asks the data store for the paid data.
 * showPaidData writes the paidData field into the views and then reloads the list, so the list
 * refreshes each time the summary is shown.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.PaidDataEntityWrapper.PaidDataEntity;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.DateUtils;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

public class PayDetailActivity extends BaseFragmentActivity {
	ViewMulSwitcher switcher;
	private View backButton;
	TextView nameText;
	TextView timeText;
	TextView restNumText;
	TextView soldNumText;
	TextView payNumText;
	TextView notPayNumText;
	TextView totalPriceText;

	ActivityOrderAdapter adapter;
	String skuId;
	PagingNewListView pagingListView;
	/**
	 * Read only by showPaidData, which skips all work while it is null.
	 */
	PaidDataEntity paidData;

	/**
	 * With a null paidData, every view keeps its old text and the list is not reloaded.
	 */
	static void showPaidData(PayDetailActivity activity) {
		if (activity.paidData != null) {
			UiHelper.setText(activity.paidData.getActivityName(), activity.nameText);
			activity.timeText.setText(DateUtils.formatWithPattern(activity.paidData.getStartTime(),
					"yyyy-MM-dd HH:mm:ss"));
			// Concatenating with an empty string makes setText receive text. A bare int would pick
			// the resource-id overload of setText instead.
			activity.restNumText.setText("" + activity.paidData.getStock());
			activity.soldNumText.setText("" + activity.paidData.getPaidTicketNum());
			activity.payNumText.setText("" + activity.paidData.getPaidOrderNum());
			activity.notPayNumText.setText("" + activity.paidData.getNotPaidOrderNum());
			activity.totalPriceText.setText(NumberFormatter.formatNumber(activity.paidData.getPaidAmount(), "0.##"));
			UiHelper.setText(activity.paidData.getActivityName(), activity.nameText);
			// The order list is reloaded only after the summary has been written, so both parts
			// refresh together.
			activity.pagingListView.reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Taken from the "skuId" extra and sent to queryPaidData; it is null if the extra is
		// missing.
		skuId = getIntent().getStringExtra("skuId");

		setContentView(R.layout.activity_pay_detail);

		pagingListView = (PagingNewListView) findViewById(R.id.pagingListView);
		switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);

		nameText = (TextView) findViewById(R.id.txt_movement_name);
		timeText = (TextView) findViewById(R.id.txt_movement_time);
		restNumText = (TextView) findViewById(R.id.txt_rest_num);
		soldNumText = (TextView) findViewById(R.id.txt_sold_num);
		payNumText = (TextView) findViewById(R.id.txt_pay_num);
		notPayNumText = (TextView) findViewById(R.id.txt_not_pay_num);
		totalPriceText = (TextView) findViewById(R.id.txt_totle_price);
		backButton = findViewById(R.id.iv_back_btn);

		switcher.setRetryListener(new ReloadClickListener(this));

		// The list takes its pages from this data source, which holds this activity.
		pagingListView.setDataSource(new PagingDataLoader(this));

		pagingListView.setOnItemClickListener(new OrderItemClickListener(this));

		backButton.setOnClickListener(new CloseClickListener(this));

		loadData();
	}

	/**
	 * Serves both the first load and the retry listener set in onCreate.
	 */
	final void loadData() {
		switcher.showLoading();
		AppBootstrap.getInstance().getDataStore()
				.queryPaidData(skuId, new PaidDataCallback(this), "MovementListActivity");
	}

	/**
	 * Does nothing for a null context. FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts,
	 * because startActivity fails from such a context without it.
	 */
	public static void start(Context context, String skuId) {
		if (context != null) {
			Intent intent = new Intent(context, PayDetailActivity.class);
			intent.putExtra("skuId", skuId);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			UiHelper.overrideTransition(context, 2);
		}
	}

}
