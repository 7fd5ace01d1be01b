package com.melnevik.gpoint.ui.widget.pagingListVIew;

import android.view.View;
import android.widget.AdapterView;

/**
 * <pre>
 * ListView的Item点击监听器（内部）
 * </pre>
 */
public interface ItemClickListener
{

    /**
     * <pre>
     * item点击时调用
     * </pre>
     *
     * @param parent   ListView
     * @param view     item点击事件产生的View
     * @param position Item索引
     */
    void onItemClick(AdapterView<?> parent, View view, int position);

}
