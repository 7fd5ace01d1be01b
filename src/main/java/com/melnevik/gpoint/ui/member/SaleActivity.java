/*
 * Lists coupons and redeems a typed coupon code, in one of two modes chosen by the type extra.
 * start opens mode 0, which shows the code entry header and loads fees from the member API.
 * startWithFees opens mode 1 for a SKU: it hides that header, makes list rows clickable, and loads
 * fees from the data store using the given skuId and skuFees. exchangeCoupon sends the trimmed
 * code while a loading dialog is shown. The switcher carries a no-data view and a retry listener.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper.SkuFee;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.NoDataView;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

/**
 * 优惠券兑换界面
 */
public class SaleActivity extends BaseFragmentActivity {

	ViewMulSwitcher switcher;
	EditText codeInput;
	ListView listView;
	LoadingDialog loadingDialog;

	SaleAdapter adapter;

	private View backButton, headerLayout;
	private TextView exchangeButton;

	/**
	 * 0 when opened by start, 1 when opened by startWithFees. It is read once in onCreate and used
	 * again by loadFees on every reload.
	 */
	private int type = 0;

	private String skuId;

	private ArrayList<SkuFee> skuFees;

	// Redeems the coupon code typed by the user
	static void exchangeCoupon(SaleActivity activity) {
		// Whitespace is trimmed, so a code of only spaces counts as empty and is not sent.
		String code = activity.codeInput.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			UiHelper.showShortToast("请输入优惠券号");
		} else {
			activity.loadingDialog = LoadingDialog.show(activity);
			AppBootstrap.getInstance().getMemberApi().exchangeCoupon(code, new ExchangeCardCallback(activity), new SaleErrorCallback(activity));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		type = getIntent().getIntExtra("type", 0);
		skuId = getIntent().getStringExtra("skuId");
		// In mode 0 this value and skuId are null, because start sets neither extra.
		skuFees = (ArrayList<SkuFee>) getIntent().getSerializableExtra("skuFees");

		setContentView(R.layout.activity_sale);

		switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);

		backButton = findViewById(R.id.iv_back_btn);
		exchangeButton = (TextView) findViewById(R.id.txt_exchange);
		codeInput = (EditText) findViewById(R.id.edt_code);
		listView = (ListView) findViewById(R.id.listView);
		headerLayout = findViewById(R.id.layot_header);

		switcher.setEmptyView(new NoDataView(this, "暂无优惠券", (byte) 0).getView());

		switcher.setRetryListener(new SaleRetryClickListener(this));
		backButton.setOnClickListener(new SaleBackClickListener(this));
		exchangeButton.setOnClickListener(new SaleRefreshClickListener(this));

		// Only mode 1 hides the code entry header and makes list rows clickable.
		if (type == 1) {
			listView.setOnItemClickListener(new SaleItemClickListener(this));
			headerLayout.setVisibility(View.GONE);
		}

		loadFees();
	}

	public final void loadFees() {
		switcher.showLoading();

		if (type == 1) {
			// Mode 1 asks the data store with this screen's skuId and skuFees. Every other type
			// value falls to the member API below.
			AppBootstrap.getInstance().getDataStore().loadSkuFees(skuId, skuFees, new SaleListCallback(this), "SaleActivity");
		} else
			AppBootstrap.getInstance().getMemberApi().loadFees(new SaleListSuccessCallback(this), new SaleListErrorCallback(this));
	}

	public static void start(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, SaleActivity.class);
			context.startActivity(intent);
			UiHelper.overrideTransition(context, 2);
		}
	}

	public static void startWithFees(Activity context, String skuId, ArrayList<SkuFee> skuFees) {
		if (context != null) {
			Intent intent = new Intent(context, SaleActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("skuId", skuId);
			intent.putExtra("skuFees", skuFees);
			// Request code 3 lets the caller tell this screen's result apart from others.
			context.startActivityForResult(intent, 3);
			UiHelper.overrideTransition(context, 2);
		}
	}
}
