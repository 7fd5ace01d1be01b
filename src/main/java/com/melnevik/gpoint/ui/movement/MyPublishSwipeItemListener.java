/*
 * When the library calls a with a row position, this looks up the movement at that position in the
 * activity's adapter and passes it to handleSkuAction with type 3. It always returns false.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.Movement;

final class MyPublishSwipeItemListener implements com.baoyz.swipemenulistview.h{

    final MyPublishListActivity activity;

    MyPublishSwipeItemListener(MyPublishListActivity mypublishlistactivity) {
        activity = mypublishlistactivity;
    }

    @Override
    public final boolean a(int i) {
        Movement movement = activity.adapter.getMovement(i);
        activity.handleSkuAction(movement, 3);
        return false;
    }
}
