/*
 * Success handler for the movement detail request. It starts the favorite-status query, shows the
 * share icon, then starts the view switcher's image load, whose listener stores the result and
 * shows the page.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.MovementDetailWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class DetailResponseCallback extends ResultCallback
{

    @Override
    public final void onSuccess(final Object arg)
    {
        final MovementDetailWrapper wrapper = (MovementDetailWrapper)arg;
        MovementDetailActivity.loadFavoriteStatus(activity);
        activity.shareIcon.setVisibility(View.VISIBLE);
        // This callback does not set activity.movement itself; the wrapper travels to
        // ImageLoadListener, which sets it when the load ends.
        activity.viewSwitcher.loadImage(new ImageLoadListener(this, wrapper));
    }

    final MovementDetailActivity activity;

    DetailResponseCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
