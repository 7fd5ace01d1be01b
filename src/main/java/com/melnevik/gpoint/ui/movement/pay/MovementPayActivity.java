/*
 * Lets the user pay for an activity order with either WeChat Pay or Alipay. onCreate reads the
 * trade number, binds views and listeners, preselects WeChat and hides the pay button, then calls
 * loadOrder to fetch the order. showOrderInfo fills the views, reveals the pay button and builds
 * the refund notice. requestPay reads payType and orderInfo, opens a loading dialog and asks the
 * movement API to create an order for the chosen channel. startAliPay hands the Alipay sign data
 * to AlipayHelper. A pay outcome comes back through onNewIntent as a payMsgCode extra.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.AliOrderParamsEntityWrapper.PaySignInfo;
import com.melnevik.gpoint.model.entity.OrderInfoWithPromotionEntityWrapper.OrderInfo;
import com.melnevik.gpoint.model.task.AlipayHelper;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.text.MessageFormat;

public class MovementPayActivity extends BaseActivity {
	LoadingDialog loadingDialog;

	ViewMulSwitcher switcher;

	TextView nameText;
	TextView priceText;
	TextView tnoText;
	private View backButton;
	TextView payButton;

	private ViewGroup wxPayLayout;
	private ViewGroup aliPayLayout;

	/**
	 * The row whose first child icon carries the selected mark; it is null only until the first
	 * selectPayType call.
	 */
	private ViewGroup selectedLayout = null;
	/**
	 * A value of -1 means no choice yet, 0 means WeChat, and any other value means Alipay.
	 * Starting at -1 lets the first selectPayType(0) pass its change check.
	 */
	int payType = -1;

	TextView refundMsgText;
	String refundMsg = null;

	String tno;
	OrderInfo orderInfo;

	/**
	 * Passes the signed order string and its signature to AlipayHelper. The result is reported to
	 * a callback that holds this activity.
	 */
	static void startAliPay(MovementPayActivity activity, PaySignInfo info) {
		String signStr = info.getSignStr();
		String sign = info.getSign();
		info.getSign_type();
		AlipayHelper.pay(activity, signStr, sign, new PayResultCallback(activity));
	}

	/**
	 * Each call shows a new dialog and overwrites the loadingDialog reference. Both branches send
	 * the same trade number and phone, and only the API method and the callbacks differ.
	 */
	static void requestPay(MovementPayActivity activity) {
		// 0：微信支付，否则支付宝
		if (activity.payType == 0) {
			activity.loadingDialog = LoadingDialog.show(activity);
			AppBootstrap.getInstance().getMovementApi()
					.createWxPayOrder(activity.orderInfo.getTradeNo(), activity.orderInfo.getMobilephone(),
							new WxPayCallback(activity), new WxPayErrorCallback(activity),
							"MovementPayctivity");
		} else {
			activity.loadingDialog = LoadingDialog.show(activity);
			AppBootstrap.getInstance().getMovementApi()
					.createAliPayOrder(activity.orderInfo.getTradeNo(), activity.orderInfo.getMobilephone(),
							new AliPayOrderCallback(activity), new AliPayErrorCallback(activity),
							"MovementPayctivity");
		}
	}

	static void showOrderInfo(MovementPayActivity activity) {
		activity.switcher.showContent();
		activity.payButton.setVisibility(View.VISIBLE);
		UiHelper.setText(activity.orderInfo.getTradeNo(), activity.tnoText);
		UiHelper.setText(activity.orderInfo.getActivityName(), activity.nameText);
		UiHelper.setText(NumberFormatter.formatNumber(activity.orderInfo.getPrice(), "0.##"), activity.priceText);
		// With no server text, a default notice is built by putting endRefundTime into {0}. The
		// value is passed as a String because MessageFormat would group a number, so 1000 as an
		// int would print as 1,000.
		if (TextUtils.isEmpty(activity.orderInfo.getRefundText())) {
			activity.refundMsg = "您可以在活动开始 {0} 小时前取消报名并申请退款";
			int endRefundTime = activity.orderInfo.getEndRefundTime();
			activity.refundMsg = MessageFormat.format(activity.refundMsg, String.valueOf(endRefundTime));
		} else {
			activity.refundMsg = activity.orderInfo.getRefundText();
		}
		activity.refundMsgText.setText(activity.refundMsg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tno = getIntent().getStringExtra("tno");

		setContentView(R.layout.activity_movement_pay);

		switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
		switcher.setRetryListener(new SubmitClickListener(this));

		backButton = findViewById(R.id.iv_back_btn);

		wxPayLayout = (ViewGroup) findViewById(R.id.layout_pay_wx);
		aliPayLayout = (ViewGroup) findViewById(R.id.layout_pay_ali);

		payButton = (TextView) findViewById(R.id.txt_pay);
		nameText = (TextView) findViewById(R.id.txt_name);
		priceText = (TextView) findViewById(R.id.txt_price);
		refundMsgText = (TextView) findViewById(R.id.txt_refund_msg);
		tnoText = (TextView) findViewById(R.id.txt_tno);

		backButton.setOnClickListener(new FinishClickListener(this));
		payButton.setOnClickListener(new ConfirmPayClickListener(this));

		// 微信支付
		wxPayLayout.setOnClickListener(new WechatPayClickListener(this));

		// 支付宝支付
		aliPayLayout.setOnClickListener(new AliPayClickListener(this));

		// Runs before loading so the WeChat row is already marked when the content appears.
		selectPayType(0);

		// The pay button stays hidden until showOrderInfo has an order to pay for.
		payButton.setVisibility(View.GONE);

		loadOrder();
	}

	/**
	 * A repeat of the current type does nothing. Otherwise it clears the mark on the old row and
	 * sets it on the new one. Both casts require each row's first child to be an ImageView.
	 */
	final void selectPayType(int type) {
		if (payType != type) {
			payType = type;
			if (selectedLayout != null) {
				((ImageView) selectedLayout.getChildAt(0))
						.setImageResource(R.drawable.pic_pay_type_not_selected);
			}
			if (type == 0) {
				selectedLayout = wxPayLayout;
			} else {
				selectedLayout = aliPayLayout;
			}
			((ImageView) selectedLayout.getChildAt(0))
					.setImageResource(R.drawable.pic_pay_type_selected);
		}
	}

	final void loadOrder() {
		switcher.showLoading();
		AppBootstrap
				.getInstance()
				.getMovementApi()
				.queryOrderInfo(tno, new OrderInfoCallback(this),
						new PayErrorCallback(this), "MovementPayctivity");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// -999 is the default when the extra is absent, which separates plain intents from failure
		// codes. 0 reports success, closes this screen and opens the result screen; any other code
		// shows a failure toast.
		int msgCode = intent.getIntExtra("payMsgCode", -999);
		if (msgCode == 0) {
			setResult(RESULT_OK);
			finish();
			MovementPayResultActivity.start(this, tno);
		} else if (msgCode != -999) {
			getApplicationContext();
			UiHelper.showToast("支付失败");
		}
		super.onNewIntent(intent);
	}

	/**
	 * Also used by MovementPayResultActivity, both to launch itself and to check results in its
	 * own onActivityResult.
	 */
	final static int REQUEST_CODE_PAY = 10;

	public static void start(Activity activity, int requestCode, String tno) {
		if (activity != null) {
			Intent intent = new Intent(activity, MovementPayActivity.class);
			intent.putExtra("tno", tno);
			activity.startActivityForResult(intent, requestCode);
			UiHelper.overrideTransition(activity, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When a screen started with REQUEST_CODE_PAY returns OK, this screen closes too and
		// passes OK on to its caller.
		if(requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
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
