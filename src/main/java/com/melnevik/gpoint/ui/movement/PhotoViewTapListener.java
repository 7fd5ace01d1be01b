/*
 * Relays a photo tap, with its view and coordinates, to PhotoPagerAdapter's tapListener, which is
 * read at tap time; the tap is ignored while no listener is set.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class PhotoViewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    final PhotoPagerAdapter adapter;

    PhotoViewTapListener(PhotoPagerAdapter photopageradapter) {
        adapter = photopageradapter;
    }

    @Override
    public final void onViewTap(View view, float f, float f1) {
        if (adapter.tapListener != null)
            adapter.tapListener.onViewTap(view, f, f1);
    }
}
