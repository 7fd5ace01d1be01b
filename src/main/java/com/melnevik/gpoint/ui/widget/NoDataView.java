/*
 * Builds an empty-result view from one of two layouts and sets its message text.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

/** 数据返回为零时提示 */
public final class NoDataView {

    private View view;

    public NoDataView(Context context, String msg) {
        // 默认
        view = View.inflate(context, R.layout.view_loading_no_data2, null);
        TextView tvResult = (TextView) view.findViewById(R.id.txt_msg);
        // A null or empty message is replaced by the default text.
        if (TextUtils.isEmpty(msg)) {
            UiHelper.setTextOrEmpty("神马都没有…", tvResult);
        } else {
            UiHelper.setTextOrEmpty(msg, tvResult);
        }
    }

    /**
     * The byte argument only selects this constructor. It is never read, and an empty message
     * gives empty text.
     */
    public NoDataView(Context context, String msg, byte type) {
        view = View.inflate(context, R.layout.view_loading_no_data3, null);
        TextView tvResult = (TextView) view.findViewById(R.id.txt_msg);
        if (TextUtils.isEmpty(msg)) {
            UiHelper.setTextOrEmpty("", tvResult);
        } else {
            UiHelper.setTextOrEmpty(msg, tvResult);
        }
    }

    public final View getView() {
        return view;
    }
}
