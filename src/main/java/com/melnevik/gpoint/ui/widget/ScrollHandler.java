/*
 * Handler that moves a ScrollViewContainer between its two views, driven by messages from the
 * container's scrollTimer, by 10 pixels per message. With scrollState 0, offsetY moves toward
 * minus the scroll view's height and finishes at position 1, notifying scrollListener. With
 * scrollState 1, it moves back up to 0 and finishes at position 0 with no notification. Every
 * message ends with requestLayout, so the container lays out again using the new offset.
 */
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
        // An offset of exactly zero stops the timer before any step is taken, as does any
        // scrollState other than 0 or 1.
        if(this.container.offsetY == 0.0F)
        {
            this.container.scrollTimer.cancel();
        } else if(this.container.scrollState == 0)
        {
            this.container.offsetY = this.container.offsetY - 10F;
            // Clamps the last step. With a height of 800, an offset of -795 steps to -805 and is
            // then set to -800.
            if(this.container.offsetY <= (float)(-this.container.scrollView.getHeight()))
            {
                this.container.offsetY = -this.container.scrollView.getHeight();
                ScrollViewContainer.resetScrollState(this.container);
                this.container.position = 1;
                if(this.container.scrollListener != null)
                    this.container.scrollListener.onScrollFinished();
            }
        } else if(this.container.scrollState == 1)
        {
            this.container.offsetY = this.container.offsetY + 10F;
            if(this.container.offsetY >= 0.0F)
            {
                this.container.offsetY = 0.0F;
                ScrollViewContainer.resetScrollState(this.container);
                this.container.position = 0;
                if(this.container.scrollMarker != null)
                {
                    // nothing is notified when returning to the top view
                }
            }
        } else
        {
            this.container.scrollTimer.cancel();
        }
        // Runs for every message, including the ones that cancel the timer.
        this.container.requestLayout();
    }
}
