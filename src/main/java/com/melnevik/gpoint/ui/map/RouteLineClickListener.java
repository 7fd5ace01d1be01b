/*
 * Handles clicks on the route line screen and finishes the activity when the clicked view's id is
 * nav_left.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

import com.melnevik.gpoint.R;

final class RouteLineClickListener
    implements View.OnClickListener
{

    final RouteLineActivity activity;

    RouteLineClickListener(RouteLineActivity routelineactivity)
    {
        activity = routelineactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Clicks from views with any other id are ignored.
        switch(view.getId())
        {
        default:
            return;

        case R.id.nav_left:
            activity.finish();
            break;
        }
    }
}
