/*
 * Handles the join response for the selected sku. The loading dialog is closed; then a purchase
 * limit of zero shows the response's error tip, and any other value caches the order token and
 * opens the order screen.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.AddMyJoinEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.ui.movement.pay.MovementOrderActivity;
import com.melnevik.gpoint.util.UiHelper;
import com.melnevik.gpoint.cache.PrefsCache;

final class JoinResponseCallback extends ResultCallback
{
    @Override
    public final void onSuccess(final Object arg)
    {
        final AddMyJoinEntityWrapper wrapper = (AddMyJoinEntityWrapper)arg;
        activity.loadingDialog.dismiss();
        // Only exactly 0 takes the toast branch; any other value, negative ones included, goes to
        // the order branch.
        if(wrapper.getResult().getLimitBuyNum() == 0)
        {
            activity.getApplication();
            UiHelper.showShortToast(wrapper.getResult().getErrorTip());
        }
        else
        {
            // The token is stored under the key oder_token, spelled as it stands; readers must use
            // the same key.
            PrefsCache.getInstance().putValue("oder_token", wrapper.getResult().getOrderToken());
            MovementOrderActivity.start(activity, activity.movement, wrapper.getResult().getCanUseCoupon() == 1, activity.selectedSku, wrapper.getResult());
            // The selection is cleared only after MovementOrderActivity.start has received it;
            // clearing first would pass null to the order screen.
            activity.selectedSkuTimeCallback = null;
            activity.selectedSku = null;
        }
    }

    final MovementDetailActivity activity;

    JoinResponseCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
