/*
 * Shows the full details of one activity order, identified by a trade number passed in the
 * launching Intent. onCreate binds the views of the inflated detail layout, hides the pay-detail
 * block and wires click listeners, then calls loadOrderDetail. loadOrderDetail shows the
 * switcher's loading state and asks the movement API for the order, passing this activity to a
 * success callback and an error callback. showOrderDetail copies the orderInfo field into the
 * views, so orderInfo must be set and onCreate must have run first. The promotion, member and
 * pay-time sections are shown or removed depending on whether their data is present.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper.OrderInfo;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.DateUtils;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

public class MovementOrderDetailActivity extends BaseActivity {
	ViewMulSwitcher switcher;
	TextView titleText;
	TextView stateText;
	/**
	 * Never assigned in this class; showOrderDetail and the adapters it builds dereference it, so
	 * it must be filled in before that call.
	 */
	OrderInfo orderInfo;
	TextView tnoText;
	/**
	 * Taken from the "tno" extra in onCreate and sent to queryOrderDetail; it is null if the extra
	 * is missing.
	 */
	private String tradeNo;
	TextView startTimeText;
	TextView endTimeText;
	TextView phoneText;
	TextView totalMoneyText;
	private View backButton;
	TextView saleText;
	View memberLayout;
	ListView memberList;
	View saleLayout;
	TextView remarkText;
	ListView priceList;
	WebView tipsWebView;
	ViewGroup payDetailLayout;
	View payTimeLayout;
	TextView payTimeText;

	/**
	 * Static and takes the activity explicitly, so other classes in this package can call it. It
	 * switches the switcher to its content state, with an animation listener, before filling the
	 * views.
	 */
	static void showOrderDetail(MovementOrderDetailActivity activity) {
		activity.switcher.showContent(new DetailAnimationListener(activity));
		UiHelper.setText(activity.orderInfo.getActivityName(), activity.titleText);
		UiHelper.setText(activity.orderInfo.getStatusName(), activity.stateText);
		UiHelper.setText(activity.orderInfo.getTradeNo(), activity.tnoText);
		UiHelper.setText(DateUtils.formatDateTime(activity.orderInfo.getStartTime()), activity.startTimeText);
		UiHelper.setText(DateUtils.formatDateTime(activity.orderInfo.getEndTime()), activity.endTimeText);
		UiHelper.setText(activity.orderInfo.getMobilephone(), activity.phoneText);
		// Prefixes the full-width currency sign U+FFE5 to the price, which is formatted with the
		// pattern 0.##.
		UiHelper.setText("\uffe5" + NumberFormatter.formatNumber(activity.orderInfo.getPrice(), "0.##"),
				activity.totalMoneyText);
		// Only the first promotion's title is shown; a null or empty list removes the sale row
		// entirely.
		if (activity.orderInfo.getOrderPromotions() != null && activity.orderInfo.getOrderPromotions().size() > 0) {
			UiHelper.setText(activity.orderInfo.getOrderPromotions().get(0).getTitle(), activity.saleText);
			activity.saleLayout.setVisibility(View.VISIBLE);
		} else {
			activity.saleLayout.setVisibility(View.GONE);
		}
		// The tips string is loaded as page data with no base URL and no history URL. The null
		// MIME type falls back to the WebView default, and the text is decoded as UTF-8.
		activity.tipsWebView.loadDataWithBaseURL(null, activity.orderInfo.getTips(), null, "utf-8", null);
		activity.priceList.setAdapter(new OrderFeeAdapter(activity));
		// The member adapter is attached only when there are members; otherwise the whole section
		// is GONE.
		if (activity.orderInfo.getOrderMembers() != null && activity.orderInfo.getOrderMembers().size() > 0) {
			activity.memberLayout.setVisibility(View.VISIBLE);
			activity.memberList.setAdapter(new OrderMemberAdapter(activity));
		} else {
			activity.memberLayout.setVisibility(View.GONE);
		}
		UiHelper.setText(activity.orderInfo.getRemark(), activity.remarkText);
		// The row depends on the formatted text, not on the raw value: a null or empty result
		// hides the pay-time row.
		String payTime = DateUtils.formatDateTime(activity.orderInfo.getPayTime());
		if (!TextUtils.isEmpty(payTime)) {
			activity.payTimeLayout.setVisibility(View.VISIBLE);
			activity.payTimeText.setText(payTime);
		} else {
			activity.payTimeLayout.setVisibility(View.GONE);
		}
		activity.phoneText.setOnClickListener(new CallPhoneClickListener(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tradeNo = getIntent().getStringExtra("tno");

		setContentView(R.layout.activity_movement_order_detail);

		switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);

		// 活动信息
		View contentView = View.inflate(this,
				R.layout.view_movement_order_detail, null);
		// The lookups below search the activity window, so they must come after this call places
		// the inflated layout under the switcher.
		switcher.setContentView(contentView);

		titleText = (TextView) findViewById(R.id.txt_movement_first_title);
		stateText = (TextView) findViewById(R.id.txt_state);
		tnoText = (TextView) findViewById(R.id.txt_tno);
		startTimeText = (TextView) findViewById(R.id.txt_time_start);
		endTimeText = (TextView) findViewById(R.id.txt_time_end);
		phoneText = (TextView) findViewById(R.id.txt_phone);
		totalMoneyText = (TextView) findViewById(R.id.txt_total_money);
		remarkText = (TextView) findViewById(R.id.txt_remark);
		payTimeText = (TextView) findViewById(R.id.txt_pay_time);
		priceList = (ListView) findViewById(R.id.list_price);

		backButton = findViewById(R.id.layout_back_btn);
		backButton.setOnClickListener(new FinishDetailClickListener(this));

		memberLayout = findViewById(R.id.layout_menber);
		memberList = (ListView) findViewById(R.id.list_menber);

		saleLayout = findViewById(R.id.layout_sale);
		saleText = (TextView) findViewById(R.id.txt_sale);

		tipsWebView = (WebView) findViewById(R.id.webView_tips);

		payTimeLayout = findViewById(R.id.layout_pay_time);

		payDetailLayout = (ViewGroup) findViewById(R.id.layout_pay_detail);
		// INVISIBLE keeps the block's space in the layout but does not draw it; nothing in this
		// class shows it again.
		payDetailLayout.setVisibility(View.INVISIBLE);

		// Retry also goes through a listener built from this activity, so the screen can be
		// reloaded after an error.
		switcher.setRetryListener(new RefreshDetailClickListener(this));
		titleText.setOnClickListener(new ActivityDetailClickListener(this));

		loadOrderDetail();
	}

	/**
	 * Runs both on first creation and as the retry path; the loading state is shown again on every
	 * call.
	 */
	final void loadOrderDetail() {
		switcher.showLoading();
		AppBootstrap
				.getInstance()
				.getMovementApi()
				.queryOrderDetail(tradeNo,
						new OrderDetailCallback(this),
						new OrderDetailErrorCallback(this),
						"MovementOrderDetailActivity");
	}

	/**
	 * Does nothing for a null context. A non-Activity context has no task to join, so
	 * FLAG_ACTIVITY_NEW_TASK is added; without it, startActivity from such a context fails.
	 */
	public static void start(Context context, String tno) {
		if (context != null) {
			Intent intent = new Intent(context,
					MovementOrderDetailActivity.class);
			intent.putExtra("tno", tno);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			UiHelper.overrideTransition(context, 2);
		}
	}

}
