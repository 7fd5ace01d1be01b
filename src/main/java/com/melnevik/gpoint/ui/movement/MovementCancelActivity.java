/*
 * Collects a cancellation reason and optional text, then either withdraws from a movement when a
 * transaction number ("tno") is given, or cancels the movement by its sku id. onCreate reads both
 * extras, binds the views and picks the button label and tips visibility from the transaction
 * number. It then starts loading the reason list through the data store. The static helpers take
 * the activity as an argument and set its loadingDialog and reasonAdapter fields. Listener and
 * callback objects are built with the activity. start opens the screen for a result.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.CancelReasonEntityWrapper;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.ListViewInsideScrollView;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public class MovementCancelActivity extends BaseFragmentActivity {

    private ImageView backButton;

    private TextView titleView;

    EditText reasonEdit;

    ListViewInsideScrollView reasonList;

    private TextView okButton;

    private TextView tipsView;

    ViewMulSwitcher switcher;

    String transactionNo;

    String skuId;

    LoadingDialog loadingDialog;

    List<CancelReasonEntityWrapper.CancelReasonEntity> reasons;

    CancelReasonAdapter reasonAdapter;

    /**
     * This is the withdraw path, keyed by the transaction number. The dialog is shown before the
     * request and its reference replaces any earlier one in loadingDialog. The request sends the
     * chosen entity's name and id along with the free-text reason.
     */
    static void submitQuitJoin(MovementCancelActivity activity, CancelReasonEntityWrapper.CancelReasonEntity entity,
            String reason) {
        activity.loadingDialog = LoadingDialog.show(activity);
        AppBootstrap.getInstance().getDataStore()
                .quitMovement(activity.transactionNo, reason, entity.getName(), entity.getReasonId(),
                        new CancelResultCallback(activity), "MovementCancelActivity");
    }

    static void submitCancelMovement(MovementCancelActivity activity, CancelReasonEntityWrapper.CancelReasonEntity entity,
            String reason) {
        // This is the cancel path, which needs skuId as an int.
        int parsedSkuId;
        try {
            // A null or non-numeric skuId, such as "abc", throws here, so the method returns
            // before any dialog or request.
            parsedSkuId = Integer.parseInt(activity.skuId);
        } catch (Exception e) {
            // skuId 无效时不提交
            return;
        }
        // The dialog appears only after parsing succeeds.
        activity.loadingDialog = LoadingDialog.show(activity);
        AppBootstrap.getInstance().getDataStore()
                .cancelMovement(parsedSkuId, reason, entity.getName(), entity.getReasonId(),
                        new ActivityCancelCallback(activity), "MovementCancelActivity");
    }

    static void showReasons(MovementCancelActivity activity) {
        // The reasons field must already be filled, and each call replaces the list's adapter with
        // a fresh one.
        activity.reasonAdapter = new CancelReasonAdapter(activity.reasons);
        activity.reasonList.setAdapter(activity.reasonAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Either extra may be absent, and a null or empty "tno" selects the cancel mode.
        transactionNo = intent.getStringExtra("tno");
        skuId = intent.getStringExtra("skuId");
        setContentView(R.layout.activity_cancel_movenet);

        switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
        tipsView = (TextView) findViewById(R.id.txt_tips);
        okButton = (TextView) findViewById(R.id.txt_ok);
        reasonList = (ListViewInsideScrollView) findViewById(R.id.list_reason_type);
        titleView = (TextView) findViewById(R.id.txt_title);
        backButton = (ImageView) findViewById(R.id.layout_back_btn);
        reasonEdit = (EditText) findViewById(R.id.edt_reason);

        backButton.setOnClickListener(new CancelCloseClickListener(this));

        switcher.setRetryListener(new CancelSubmitClickListener(this));

        // A non-empty transaction number hides the tips and labels the button for withdrawing;
        // otherwise the tips show and the label is for cancelling.
        if (!TextUtils.isEmpty(transactionNo)) {
            tipsView.setVisibility(View.GONE);
            okButton.setText("我不参加了");
        } else {
            tipsView.setVisibility(View.VISIBLE);
            okButton.setText("取消活动");
        }

        okButton.setOnClickListener(new CancelConfirmClickListener(this));

        // Reason text is capped at 60 characters.
        CommonUtils.limitTextLength(reasonEdit, 60);

        loadReasons();
    }

    final void loadReasons() {

        // Type 1 asks for cancel reasons and type 2 for withdraw reasons. For example, tno "T1"
        // gives type 2.
        int type = 1;
        if (!TextUtils.isEmpty(transactionNo)) {
            type = 2;
        }

        // The switcher enters its loading state before the request, and its retry listener was set
        // in onCreate.
        switcher.showLoading();

        AppBootstrap.getInstance().getDataStore()
                .loadCancelReasons(type, new CancelReasonsCallback(this), "MovementCancelActivity");
    }

    public static void start(Activity activity, int requestCode, String transactionNo, String skuId) {
        // A null activity is ignored without error.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MovementCancelActivity.class);
        intent.putExtra("tno", transactionNo);
        intent.putExtra("skuId", skuId);
        activity.startActivityForResult(intent, requestCode);
        // The transition is applied after startActivityForResult so it affects the opening
        // animation.
        UiHelper.overrideTransition(activity, 2);
    }
}
