/*
 * Lets the user rate and review one order. start passes the order as an extra and opens this
 * screen for result with request code 0. onCreate shows the order's poster, name, start time and a
 * status label, enables the rating bar and caps the text at 40 characters. submitReview sends the
 * order id, rating and text through the data store, keeping the loading dialog in a field the
 * submit callback can reach.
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
import com.melnevik.gpoint.model.entity.UserOrderEntityWrapper;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.CustomRatingbar;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.UiHelper;

public class ReviewActivity extends BaseFragmentActivity {

    private View backButton;
    private ImageView posterView;
    private TextView titleView;
    private TextView timeView;
    private TextView stateView;
    EditText reviewInput;
    private TextView payView;
    private TextView customServiceView;
    CustomRatingbar ratingBar;

    LoadingDialog loadingDialog;
    UserOrderEntityWrapper.UserOrderEntity.Order order;
    private View placeholderView = null;

    // Sends the review text and rating, or shows a hint when the text is empty.
    static void submitReview(ReviewActivity activity) {
        String content = activity.reviewInput.getText().toString();
        // isEmpty covers only null and zero length, so a text made of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            activity.getApplicationContext();
            UiHelper.showToast("评论内容不能为空");
        } else {
            activity.loadingDialog = LoadingDialog.show(activity);
            // The order id becomes a string by concatenation. The rating is read at submit time,
            // so whatever the bar shows at that moment is sent.
            AppBootstrap.getInstance().getDataStore()
                    .submitReview("" + activity.order.getOrderId(), activity.ratingBar.getRating(), content,
                            new ReviewSubmitCallback(activity), "ReviewActivity");
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No null check follows: the order extra must exist, because its status, poster, name and
        // start time are read below.
        order = (UserOrderEntityWrapper.UserOrderEntity.Order) getIntent()
                .getSerializableExtra("order");

        setContentView(R.layout.activity_review);

        backButton =  findViewById(R.id.iv_back_btn);
        posterView = (ImageView) findViewById(R.id.iv_movement_pic);
        titleView = (TextView) findViewById(R.id.txt_movement_title);
        timeView = (TextView) findViewById(R.id.txt_time);
        stateView = (TextView) findViewById(R.id.txt_state);
        reviewInput = (EditText) findViewById(R.id.edt_movement_review);
        payView = (TextView) findViewById(R.id.txt_pay);
        customServiceView = (TextView) findViewById(R.id.txt_custom_service);
        ratingBar = (CustomRatingbar) findViewById(R.id.customRatingbar);

        backButton.setOnClickListener(new CloseClickListener(this));

        String stateText = "未知";
        // Status codes map to labels: 1 unpaid, 2 paid, 3 cancelled, 4 completed, 5 closed; any
        // other value keeps the unknown label.
        switch (order.getStatus()) {
            case 1:
                stateText = "未支付";
                break;
            case 2:
                stateText = "已支付";
                break;
            case 3:
                stateText = "已取消";
                break;
            case 4:
                stateText = "已完成";
                break;
            case 5:
                stateText = "已关闭";
                break;
        }
        stateView.setText(stateText);

        com.nostra13.universalimageloader.core.DisplayImageOptions options = ImageOptions.getLoadingImageOptions();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(order.getPosterUrl(), posterView, options);
        UiHelper.setTextOrEmpty(order.getActivityName(), titleView);
        timeView.setText(DateFormatUtils.formatWeekdayDateTime(order.getStartTime()));

        payView.setOnClickListener(new ReviewActionClickListener(this));
        customServiceView.setOnClickListener(new CallServiceClickListener(this));

        ratingBar.enableRating();
        CommonUtils.limitTextLength(reviewInput, 40);
    }

    public static void start(Activity activity, UserOrderEntityWrapper.UserOrderEntity.Order order) {
        if (activity != null) {
            Intent intent = new Intent(activity, ReviewActivity.class);
            intent.putExtra("order", order);

            // The caller's onActivityResult sees request code 0 for this screen.
            activity.startActivityForResult(intent, 0);
            UiHelper.overrideTransition(activity, 2);
        }
    }
}
