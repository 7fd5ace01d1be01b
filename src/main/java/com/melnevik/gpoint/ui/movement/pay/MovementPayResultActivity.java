/*
 * Shows a paid order together with its entry QR code and lets the user share the activity or save
 * the code. onCreate reads the trade number, binds the views of the inflated result layout,
 * including a second set of hide-prefixed views, and calls loadPayResult, which asks the movement
 * API for QR info. showPayResult reads both the orderInfo and qrInfo fields, so both must be set
 * before it runs. It fills the views, starts loading the QR image with imageOptions and wires up
 * sharing. The screen is launched with MovementPayActivity.REQUEST_CODE_PAY and always finishes
 * with RESULT_OK.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.CreateQrCodeEntityWrapper.QrInfo;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper.OrderInfo;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.PopupMenuHelper;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.DateUtils;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

public class MovementPayResultActivity extends BaseActivity {
	LoadingDialog loadingDialog;

	ViewMulSwitcher switcher;
	TextView titleText;
	TextView stateText;
	OrderInfo orderInfo;
	TextView tnoText;
	String tno;
	TextView startTimeText;
	TextView endTimeText;
	TextView phoneText;
	TextView totalMoneyText;
	private TextView myJoinListText;
	private View backButton;
	TextView saleText;
	View memberLayout;
	ListView memberList;
	View saleLayout;
	TextView shareText;
	TextView remarkText;
	ListView priceList;
	WebView tipsWebView;
	ViewGroup payDetailLayout;
	TextView payTimeText;
	private TextView saveQrText;

	ImageView qrImage;
	/**
	 * Dereferenced in showPayResult for the QR image URL, so it must be set before that call.
	 */
	QrInfo qrInfo;
	/**
	 * A second title, time and QR view set, bound in onCreate. The title and time are filled by
	 * showPayResult.
	 */
	View hideQrLayout;
	TextView hideTitleText;
	TextView hideTimeText;
	ImageView hideQrImage;

	/**
	 * Changes only through markQrShown; it stays false until that call.
	 */
	boolean qrShown = false;
	
	/**
	 * RGB_565 uses 2 bytes per pixel instead of the 4 bytes of ARGB_8888. EXACTLY scales the image
	 * to the target size. The same waiting picture appears while loading, for an empty URI and on
	 * failure. The image is cached in memory, and the view is reset before each load so an earlier
	 * image is not shown under a new request.
	 */
	com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
			.showImageOnLoading(R.drawable.pic_load_image_waiting).showImageForEmptyUri(R.drawable.pic_load_image_waiting)
			.showImageOnFail(R.drawable.pic_load_image_waiting).cacheInMemory(true).resetViewBeforeLoading(true).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();

	/**
	 * Static and takes the activity explicitly, so other classes in this package can call it. It
	 * moves the switcher to its content state, with a listener, before filling the views.
	 */
	static void showPayResult(MovementPayResultActivity activity) {
		activity.switcher.showContent(new ResultListener(activity));
		UiHelper.setText(activity.orderInfo.getActivityName(), activity.titleText);
		// The status is a fixed paid label, not the server status name the detail screen shows.
		UiHelper.setText("已支付", activity.stateText);
		UiHelper.setText(activity.orderInfo.getTradeNo(), activity.tnoText);
		UiHelper.setText(DateUtils.formatDateTime(activity.orderInfo.getStartTime()), activity.startTimeText);
		UiHelper.setText(DateUtils.formatDateTime(activity.orderInfo.getEndTime()), activity.endTimeText);
		UiHelper.setText(activity.orderInfo.getMobilephone(), activity.phoneText);
		UiHelper.setText("\uffe5" + NumberFormatter.formatNumber(activity.orderInfo.getPrice(), "0.##"),
				activity.totalMoneyText);
		if (activity.orderInfo.getOrderPromotions() != null && activity.orderInfo.getOrderPromotions().size() > 0) {
			UiHelper.setText(activity.orderInfo.getOrderPromotions().get(0).getTitle(), activity.saleText);
			activity.saleLayout.setVisibility(View.VISIBLE);
		} else {
			activity.saleLayout.setVisibility(View.GONE);
		}
		activity.tipsWebView.loadDataWithBaseURL(null, activity.orderInfo.getTips(), null, "utf-8", null);
		activity.priceList.setAdapter(new OrderSkuFeeAdapter(activity));
		if (activity.orderInfo.getOrderMembers() != null && activity.orderInfo.getOrderMembers().size() > 0) {
			activity.memberLayout.setVisibility(View.VISIBLE);
			activity.memberList.setAdapter(new OrderMemberAdapter(activity));
		} else {
			activity.memberLayout.setVisibility(View.GONE);
		}
		// The QR image loads asynchronously; QrCodeImageListener receives the load events for the
		// main QR view.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(activity.qrInfo.getQrCodeUrl(), activity.qrImage, activity.imageOptions,
				new QrCodeImageListener(activity));
		activity.shareText.setOnClickListener(new ShareClickListener(activity));
		// Set directly, with no empty check or row hiding, unlike the detail screen.
		activity.payTimeText.setText(DateUtils.formatDateTime(activity.orderInfo.getPayTime()));
		UiHelper.setText(activity.orderInfo.getRemark(), activity.remarkText);
		UiHelper.setText(activity.orderInfo.getActivityName(), activity.hideTitleText);
		// An explicit pattern with seconds is used here, while the start-time view above uses the
		// default formatting.
		activity.hideTimeText.setText(DateUtils.formatDateTime(activity.orderInfo.getStartTime(),
				"yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * Sets the flag and returns true unconditionally.
	 */
	static boolean markQrShown(MovementPayResultActivity activity) {
		activity.qrShown = true;
		return true;
	}

	/**
	 * Anchors a popup menu on the share text, and ResultOptionHandler receives the chosen option.
	 */
	static void showSharePopup(MovementPayResultActivity activity) {
		new PopupMenuHelper(activity, activity.shareText, new ResultOptionHandler(activity)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tno = getIntent().getStringExtra("tno");

		setContentView(R.layout.activity_movement_pay_result);

		switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);

		// 活动信息
		View contentView = View.inflate(this,
				R.layout.view_movement_pay_result, null);
		switcher.setContentView(contentView);

		titleText = (TextView) findViewById(R.id.txt_movement_first_title);
		stateText = (TextView) findViewById(R.id.txt_state);
		tnoText = (TextView) findViewById(R.id.txt_tno);
		startTimeText = (TextView) findViewById(R.id.txt_time_start);
		endTimeText = (TextView) findViewById(R.id.txt_time_end);
		phoneText = (TextView) findViewById(R.id.txt_phone);
		totalMoneyText = (TextView) findViewById(R.id.txt_total_money);
		saleText = (TextView) findViewById(R.id.txt_sale);
		myJoinListText = (TextView) findViewById(R.id.txt_my_join_list);
		priceList = (ListView) findViewById(R.id.list_price);
		memberList = (ListView) findViewById(R.id.list_menber);
		shareText = (TextView) findViewById(R.id.txt_share);

		memberLayout = findViewById(R.id.layout_menber);
		qrImage = (ImageView) findViewById(R.id.iv_qr);
		backButton = findViewById(R.id.layout_back_btn);
		saleLayout = findViewById(R.id.layout_sale);

		tipsWebView = (WebView) findViewById(R.id.webView_tips);
		saveQrText = (TextView) findViewById(R.id.txt_save_qr);

		payTimeText = (TextView) findViewById(R.id.txt_pay_time);

		hideQrLayout = findViewById(R.id.layout_hide_qr);
		hideTitleText = (TextView) findViewById(R.id.txt_hide_title);
		hideTimeText = (TextView) findViewById(R.id.txt_hide_time);
		hideQrImage = (ImageView) findViewById(R.id.iv_hide_qr);

		remarkText = (TextView) findViewById(R.id.txt_remark);

		payDetailLayout = (ViewGroup) findViewById(R.id.layout_pay_detail);
		// Hidden but still taking up its space; nothing in this class shows it again.
		payDetailLayout.setVisibility(View.INVISIBLE);

		switcher.setRetryListener(new RetryClickListener(this));
		myJoinListText.setOnClickListener(new MyJoinClickListener(this));
		backButton.setOnClickListener(new CloseResultClickListener(this));
		saveQrText.setOnClickListener(new SaveQrCodeClickListener(this));

		loadPayResult();
	}

	final void loadPayResult() {
		switcher.showLoading();
		AppBootstrap
				.getInstance()
				.getMovementApi()
				.loadQrInfo(tno, new QrCodeCallback(this),
						new ResultErrorCallback(this),
						"MovementPayResultActivity");
	}

	/**
	 * Does nothing until orderInfo is set. Otherwise the type is passed through unchanged to the
	 * tracker with the poster URL, a fixed invitation message, the share URL and the activity
	 * name.
	 */
	public final void share(int type) {
		if (orderInfo != null) {
			AppBootstrap
					.getInstance()
					.getTracker()
					.share(this,
							type,
							orderInfo.getPosterUrl(),
							"我在“天生玩家”看到这活动，很不错！我参加了，你也一起来吧！",
							orderInfo.getShareUrl(), orderInfo.getActivityName());
		}
	}

	/**
	 * Needs an Activity because it uses startActivityForResult. It reuses the payment screen's
	 * request code so that result checks on either side match.
	 */
	public static void start(Activity activity, String tno) {
		if (activity != null) {
			Intent intent = new Intent(activity,
					MovementPayResultActivity.class);
			intent.putExtra("tno", tno);
			activity.startActivityForResult(intent, MovementPayActivity.REQUEST_CODE_PAY);
			UiHelper.overrideTransition(activity, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes this screen when a child started with the shared request code returns OK.
		if(requestCode == MovementPayActivity.REQUEST_CODE_PAY && resultCode == RESULT_OK) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void finish() {
		setResult(RESULT_OK);
		super.finish();
	}

}
