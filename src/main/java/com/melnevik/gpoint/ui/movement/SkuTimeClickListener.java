/*
 * Handles a tap on the sku time area. When the activity has sku choices, a SkuTimeDialogFragment
 * opens with the current selection and a ReselectSkuListener; otherwise a short toast is shown.
 * Fast repeat clicks are dropped, and the analytics event is sent in both branches.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;
import com.umeng.analytics.MobclickAgent;

final class SkuTimeClickListener implements View.OnClickListener {

    SkuTimeClickListener(final MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (!CommonUtils.isFastClick()) {
            if (this.activity.hasSkuChoices()) {
                // The current selection is passed to the dialog as it stands; both values are null
                // after JoinResponseCallback clears them.
                final SkuTimeDialogFragment dialog = new SkuTimeDialogFragment(activity.movement.getActivitySkuDetails(), activity.selectedSkuTimeCallback, activity.selectedSku);
                dialog.setListener(new ReselectSkuListener(this));
                dialog.show(activity.getSupportFragmentManager(), "selectedSkuTimeDialog");
            } else {
                this.activity.getApplicationContext();
                UiHelper.showShortToast("没有更多的排期");
            }

            MobclickAgent.onEvent(this.activity, "detail_time");
        }
    }

    final MovementDetailActivity activity;

}
