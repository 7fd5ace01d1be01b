/*
 * Bridges the image load back to the detail page. When the view switcher's image load ends, the
 * wrapped detail response becomes activity.movement and the page is drawn; a task delayed by half
 * a second on the main handler then hides the picture placeholder.
 */
package com.melnevik.gpoint.ui.movement;

import com.image.loader.LoadListener;
import com.image.loader.LoadRequest;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.MovementDetailWrapper;

/**
 * Fills in the page when the image load completes. Fail events fill in the page the same way; start events do nothing.
 */
final class ImageLoadListener implements LoadListener
{

    @Override
    public final void onComplete(final LoadRequest request)
    {
        // A finishing activity is skipped entirely: no state is set and no delayed task is posted.
        if(!parent.activity.isFinishing())
        {
            parent.activity.movement = wrapper.getResult();
            MovementDetailActivity.showMovement(parent.activity);
            // The 500 ms delay keeps the placeholder visible briefly over the newly shown content
            // before HidePlaceholderRunnable hides it.
            AppBootstrap.getInstance().getMainHandler().postDelayed(new HidePlaceholderRunnable(this), 500L);
        }
    }

    @Override
    public final void onStart(final LoadRequest request)
    {
    }

    @Override
    public final void onFail(final LoadRequest request)
    {
        onComplete(request);
    }

    final DetailResponseCallback parent;

    final MovementDetailWrapper wrapper;

    ImageLoadListener(final DetailResponseCallback parent, final MovementDetailWrapper wrapper)
    {
        this.parent = parent;
        this.wrapper = wrapper;
    }
}
