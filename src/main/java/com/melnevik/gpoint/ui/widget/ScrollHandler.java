package com.melnevik.gpoint.ui.widget;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler
{
    final ScrollViewContainer container;

    ScrollHandler(ScrollViewContainer container)
    {
        super();
        this.container = container;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        // A zero offset means nothing is left to animate, so the timer stops.
        if(this.container.moveLen == 0.0F)
        {
            this.container.timer.cancel();
        } else if(this.container.scrollDirection == 0)
        {
            // Direction 0 slides up by 10 pixels per tick toward showing the bottom view.
            this.container.moveLen = this.container.moveLen - 10F;
            // Clamp at minus the top view's height so the overshoot of the last step is not drawn.
            if(this.container.moveLen <= (float)(-this.container.topView.getHeight()))
            {
                this.container.moveLen = -this.container.topView.getHeight();
                ScrollViewContainer.finishAutoScroll(this.container);
                this.container.currentViewIndex = 1;
                if(this.container.bottomListener != null)
                    this.container.bottomListener.onShown();
            }
        } else if(this.container.scrollDirection == 1)
        {
            // Direction 1 slides back down by 10 pixels per tick until the offset reaches 0.
            this.container.moveLen = this.container.moveLen + 10F;
            if(this.container.moveLen >= 0.0F)
            {
                this.container.moveLen = 0.0F;
                ScrollViewContainer.finishAutoScroll(this.container);
                this.container.currentViewIndex = 0;
                if(this.container.topListener != null)
                {
                    // nothing is notified when returning to the top view
                }
            }
        } else
        {
            this.container.timer.cancel();
        }
        // Runs on every tick, including a cancelled one, so layout reflects the final offset.
        this.container.requestLayout();
    }
}
