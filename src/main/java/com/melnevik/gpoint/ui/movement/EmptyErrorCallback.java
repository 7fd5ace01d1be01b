/*
 * Error listener that ignores the error message: nothing is shown and no activity state changes
 * when a request fails.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;

final class EmptyErrorCallback implements ErrorListener
{

    @Override
    public final void onError(final String info)
    {
    }

    final MovementDetailActivity activity;

    EmptyErrorCallback(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
