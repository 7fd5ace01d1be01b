/*
 * Closes the album screen when the navigation bar reports the back item, and holds the activity it
 * finishes.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.ui.widget.NavigationListener;

final class AlbumFinishListener implements NavigationListener {

    final AlbumActivity activity;

    AlbumFinishListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNavigate(final int navigationId) {
        // Only id 1 finishes the activity; every other id is ignored.
        switch (navigationId) {
            case 1: {// 返回
                activity.finish();
                break;
            }
        }
    }
}
