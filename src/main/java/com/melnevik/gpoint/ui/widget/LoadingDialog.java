/*
 * A modal loading dialog that is built only through the static show method. The content view is
 * inflated in the constructor, so setMessage works even before onCreate runs. onCreate stretches
 * the window to full width and dims what is behind it when dimMode is 0.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnevik.gpoint.R;

public final class LoadingDialog extends BaseDialog {

    private View contentView;
    private TextView messageView;
    private Context context;

    private int dimMode;

    private LoadingDialog(Context context) {
        super(context);
        this.context = context;
        contentView = View.inflate(this.context, R.layout.loading_progress_dialog, null);
        messageView = (TextView) contentView.findViewById(R.id.progress_dialog_msg);

        // The constructor already disables outside-touch cancel. show repeats it after
        // setCancelable(false).
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param context 所依赖的上下文
     * @return 创建的加载模态框
     */
    public static LoadingDialog show(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The overridden setCancelable also disables outside-touch cancel, so neither the back key
        // nor a touch outside closes the dialog.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(contentView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));


        // Full width with content height. dimMode 0 adds the dim flag at 0.65, and other values
        // leave the window undimmed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (dimMode == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            params.dimAmount = 0.65f;
        }
        // Applies the changed width, height and dim values to the dialog window.
        onWindowAttributesChanged(params);
    }

    @Override
    public void setCancelable(boolean b) {
        super.setCancelable(b);
        setCanceledOnTouchOutside(b);
    }

    /**
     * 设置提示信息
     * @param msg 消息
     */
    @Override
    public void setMessage(CharSequence msg) {
        messageView.setText(msg);
    }
}
