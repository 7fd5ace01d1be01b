/*
 * Image-load listener for one PhotoPagerAdapter page: whether loading fails, completes or is
 * cancelled, it hides the page's progress bar and shows its PhotoView. The start callback keeps
 * SimpleImageLoadingListener's empty default, so it leaves both views as they are.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.ProgressBar;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoView;

final class PhotoLoadListener extends SimpleImageLoadingListener {
    final PhotoPagerAdapter holder;
    final ProgressBar progressBar;
    final PhotoView photoView;

    PhotoLoadListener(PhotoPagerAdapter paramPagerAdapterHolder, ProgressBar paramProgressBar, PhotoView paramPhotoView) {
        this.holder = paramPagerAdapterHolder;
        this.progressBar = paramProgressBar;
        this.photoView = paramPhotoView;
    }


    /**
     * A failure still reveals the PhotoView, so the spinner does not stay up; the failure reason
     * is not shown.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.progressBar.setVisibility(View.GONE);
        this.photoView.setVisibility(View.VISIBLE);
    }
}
