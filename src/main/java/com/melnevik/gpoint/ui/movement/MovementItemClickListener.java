/*
 * Item click handler for the movement list that opens the detail screen with a transition from the
 * row's picture view. It passes the activity id as a string and the full poster URL.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.util.CommonUtils;

final class MovementItemClickListener
    implements AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // Fast repeat clicks are dropped. Unlike MovementItemListener, this handler does not check
        // the position against the adapter count.
        if(!CommonUtils.isFastClick())
        {
            final Movement movement = (Movement)parent.getAdapter().getItem(position);
            MovementDetailActivity.startWithTransition(activity, "" + movement.getActivityId(), view.findViewById(R.id.iv_pic), movement.getPosterUrlFull());
        }
    }

    final MovementListActivity activity;

    MovementItemClickListener(final MovementListActivity movementlistactivity)
    {
        activity = movementlistactivity;
    }
}
