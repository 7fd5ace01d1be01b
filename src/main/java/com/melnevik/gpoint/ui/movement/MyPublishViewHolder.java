/*
 * Caches a publish row's child views in the row's tag, so MyPublishAdapter looks them up only when
 * it inflates a row.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class MyPublishViewHolder {
   /*海报*/
    ImageView poster;
    /*主题*/
    TextView title;
    /*结束活动*/
    TextView finishView;
    /*评论*/
    TextView reviewView;
    /*查看二维码*/
    TextView scanView;
    /*支付明细*/
    TextView payDetailView;
    /**
     * Hidden on the last row of the list and shown on every other row.
     */
    View divider;
}
