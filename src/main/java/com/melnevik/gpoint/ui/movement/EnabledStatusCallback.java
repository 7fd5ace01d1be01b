/*
 * Applies the enabled flag from a status response to the detail activity: the attention icon
 * becomes visible, liked is updated and the like icon is redrawn.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.EnabledWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class EnabledStatusCallback extends ResultCallback
{

    @Override
    public final void onSuccess(final Object arg)
    {
        final EnabledWrapper wrapper = (EnabledWrapper)arg;
        // A null wrapper or null result leaves the icon's visibility and liked untouched.
        if(wrapper != null && wrapper.getResult() != null)
        {
            activity.attentionIcon.setVisibility(View.VISIBLE);
            activity.liked = wrapper.getResult().isEnabled();
            activity.refreshLikeIcon();
        }
    }

    @Override
    public final boolean handleSessionExpired()
    {
        return true;
    }

    final MovementDetailActivity activity;

    EnabledStatusCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
