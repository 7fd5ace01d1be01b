/*
 * Launches the detail screen the same way as MovementItemClickListener, but through the paging
 * list view's own ItemClickListener, which supplies no row id.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.widget.pagingListVIew.ItemClickListener;
import com.melnevik.gpoint.util.CommonUtils;

final class MovementItemListener
    implements ItemClickListener
{

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position)
    {
        // Positions at or beyond the adapter count are ignored. With 10 items, for example,
        // position 10 is skipped while positions 0 to 9 open a detail screen.
        if(!CommonUtils.isFastClick() && position < parent.getAdapter().getCount())
        {
            final Movement movement = (Movement)parent.getAdapter().getItem(position);
            MovementDetailActivity.startWithTransition(activity, "" + movement.getActivityId(), view.findViewById(R.id.iv_pic), movement.getPosterUrlFull());
        }
    }

    final MovementListActivity activity;

    MovementItemListener(MovementListActivity movementlistactivity)
    {
        activity = movementlistactivity;
    }
}
