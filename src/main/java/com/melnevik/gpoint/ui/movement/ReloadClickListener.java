/*
 * Click handler whose only action is calling exitPage on the detail activity, with no fast-click
 * filter.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class ReloadClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(final View view)
    {
        activity.exitPage();
    }

    final MovementDetailActivity activity;

    ReloadClickListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
