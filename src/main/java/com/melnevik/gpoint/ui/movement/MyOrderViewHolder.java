package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for MyOrderAdapter, stored in the view's tag.
 */
final class MyOrderViewHolder {
    /**
     * Fields stay null until they are set from outside this class; none is filled here.
     */
    ImageView ivPic;
    TextView txtTitle;
    TextView txtStartDate;
    TextView txtMoney;
    TextView txtPayNum;
    TextView txtState;
    TextView txtPay;
    TextView txtReview;
    TextView txtCancel;
    TextView txtDetail;
    TextView txtQr;
    View viewDivider;
}
