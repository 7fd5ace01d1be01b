/*
 * A two-button dialog with a title, configured through its constructor and setters and built in
 * onCreate. The mode chooses which layout view acts as the left button and which background is
 * used. Button texts and the title are applied only when onCreate runs. Click handling goes
 * through LeftClickListener and RightClickListener, which read the listener fields at click time.
 */
package com.melnevik.gpoint.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnevik.gpoint.R;

/** 确认对话框 */
public final class ConfirmDialog extends Dialog {

    private TextView leftButton;
    private TextView rightButton;
    private TextView titleView;
    private ViewGroup container;

    private String title;
    private String leftText;
    private String rightText;
    /**
     * A value of 2 swaps the button views, 1 selects the cancel-movement background, and any other
     * value uses neither.
     */
    private int mode;

    /**
     * Package-visible so that LeftClickListener and RightClickListener can read them when a click
     * happens.
     */
    View.OnClickListener leftListener;
    View.OnClickListener rightListener;

    public ConfirmDialog(Context context, String title, int mode) {
        // The style resource is applied to the dialog window, and a touch outside the dialog
        // cancels it.
        super(context, R.style.payTtpedialog);
        setCanceledOnTouchOutside(true);
        this.title = title;
        this.mode = mode;
    }

    /**
     * Call before the first show. Only onCreate reads these texts, and a null or empty text keeps
     * the layout's own label.
     */
    public final void setButtonTexts(String left, String right) {
        leftText = left;
        rightText = right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cancel_movement);
        container = (ViewGroup) findViewById(R.id.layout_bg);
        titleView = (TextView) findViewById(R.id.txt_title);

        // In mode 2 the left listener is bound to the txt_cancel view and both views get fixed
        // labels. Any texts from setButtonTexts then override those labels.
        if (mode == 2) {
            leftButton = (TextView) findViewById(R.id.txt_cancel);
            rightButton = (TextView) findViewById(R.id.txt_ok);
            leftButton.setText("确定");
            rightButton.setText("取消");
        } else {
            leftButton = (TextView) findViewById(R.id.txt_ok);
            rightButton = (TextView) findViewById(R.id.txt_cancel);
        }

        titleView.setText(title);

        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }

        if (mode == 1)
            container.setBackgroundResource(R.drawable.pic_dialog_cancel_movement_bg);
        else
            container.setBackgroundResource(R.drawable.pic_dialog_normal_bg);

        // The wrappers look up the listener fields on each click, so the setters also take effect
        // after the dialog is shown.
        leftButton.setOnClickListener(new LeftClickListener(this));

        rightButton.setOnClickListener(new RightClickListener(this));
    }

    /** 左侧按钮点击监听器 */
    public final void setOnLeftClickListener(View.OnClickListener listener) {
        leftListener = listener;
    }

    /**
     * This writes the same field as setOnLeftClickListener, so whichever of the two is called last
     * wins.
     */
    public final void setOnConfirmListener(View.OnClickListener listener) {
        leftListener = listener;
    }

    /** 右侧按钮点击监听器 */
    public final void setOnRightClickListener(View.OnClickListener listener) {
        rightListener = listener;
    }
}
