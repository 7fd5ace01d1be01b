package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

final class PhotoLoadListener implements com.e.a.b.f.a_2 {
    final PhotoPagerAdapter holder;
    final ProgressBar progressBar;
    final PhotoView photoView;

    PhotoLoadListener(PhotoPagerAdapter paramPagerAdapterHolder, ProgressBar paramProgressBar, PhotoView paramPhotoView) {
        this.holder = paramPagerAdapterHolder;
        this.progressBar = paramProgressBar;
        this.photoView = paramPhotoView;
    }


    /**
     * All three callbacks hide the spinner and show the photo, so the progress bar goes away
     * whatever the load outcome.
     */
    @Override
    public void a() {
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void c() {
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setVisibility(View.VISIBLE);
    }
}
