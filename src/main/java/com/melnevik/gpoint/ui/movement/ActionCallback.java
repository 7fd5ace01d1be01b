/*
 * Reacts to a drawer-open event by closing the detail activity's scroll container; it keeps no
 * state of its own.
 */
package com.melnevik.gpoint.ui.movement;

final class ActionCallback implements OnDrawerOpenListener {

    ActionCallback(final MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        this.activity.scrollViewContainer.close();
    }

    final MovementDetailActivity activity;
}
