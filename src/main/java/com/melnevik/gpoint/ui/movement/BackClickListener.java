/*
 * Click handler that finishes the list activity on click, so the screen beneath it in the back
 * stack shows again.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class BackClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View v)
    {
        activity.finish();
    }

    final MovementListActivity activity;

    BackClickListener(final MovementListActivity movementlistactivity)
    {
        activity = movementlistactivity;
    }
}
