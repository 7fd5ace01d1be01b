/*
 * Handles the response to a favorite toggle. The loading dialog is closed first; then a non-null
 * result posts a fav_data_change event on the default EventBus and updates the like icon from the
 * returned flag.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.EnabledWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.EventData;

import de.greenrobot.event.EventBus;

final class FavoriteResponseCallback extends ResultCallback
{

    @Override
    public final void onSuccess(final Object arg)
    {
        final EnabledWrapper wrapper = (EnabledWrapper)arg;
        // Dismissal comes before the null check, so the dialog closes even when the result is
        // missing.
        activity.loadingDialog.dismiss();
        if(wrapper != null && wrapper.getResult() != null)
        {
            EventBus.getDefault().post(new EventData("fav_data_change"));
            activity.liked = wrapper.getResult().isEnabled();
            activity.refreshLikeIcon();
        }
    }

    final MovementDetailActivity activity;

    FavoriteResponseCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
