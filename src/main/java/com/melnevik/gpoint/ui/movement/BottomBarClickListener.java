/*
 * Click handler that calls the detail activity's loadMovement on every click, with no fast-click
 * filtering or analytics event.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class BottomBarClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View v)
    {
        activity.loadMovement();
    }

    final MovementDetailActivity activity;

    BottomBarClickListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
