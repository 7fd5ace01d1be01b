/*
 * Pager adapter that shows one zoomable PhotoView page for each image URL. Each page is loaded
 * through the image loader, which is given a PhotoLoadListener holding that page's ProgressBar and
 * PhotoView. Pages are inflated in instantiateItem and removed in destroyItem, and the page view
 * itself is the key object compared in isViewFromObject. Photo taps go to an internal listener
 * built from this adapter; the caller's listener is stored in tapListener and is not set on the
 * views.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.widget.MyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

public final class PhotoPagerAdapter extends PagerAdapter
{
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> imageUrls;
    /**
     * Package-private, so other classes in this package can reach the caller's listener.
     */
    OnViewTapListener tapListener;
    private OnViewTapListener defaultListener;
    private DisplayImageOptions imageOptions;
    
    public PhotoPagerAdapter(final Context context, final ArrayList<String> imageUrls, final OnViewTapListener listener) {
        this.defaultListener = new PhotoViewTapListener(this);
        this.context = context;
        this.imageUrls = imageUrls;
        this.inflater = LayoutInflater.from(this.context);
        this.tapListener = listener;
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 1080x1920 image takes
        // about 4 MB instead of about 8 MB. Images are scaled EXACTLY, a black drawable stands in
        // for empty, loading and failed images, and results are cached in memory.
        this.imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).showImageForEmptyUri(R.drawable.black).showImageOnLoading(R.drawable.black).showImageOnFail(R.drawable.black).cacheInMemory(true).build();
    }
    
    @Override
    public final int getCount() {
        return this.imageUrls.size();
    }
    
    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        // attachToRoot is false because the view is added to the pager explicitly a few lines
        // below.
        final View inflate = this.inflater.inflate(R.layout.albums_item, viewGroup, false);
        final PhotoView photoView = (PhotoView)inflate.findViewById(R.id.photoview);
        final ProgressBar progressBar = (ProgressBar)inflate.findViewById(R.id.v_progress);
        ImageLoader.getInstance().displayImage(this.imageUrls.get(n), photoView, this.imageOptions, new PhotoLoadListener(this, progressBar, photoView));
        ((MyViewPager)viewGroup).addView(inflate, 0);
        // Every page shares the single default listener created in the constructor.
        photoView.setOnViewTapListener(this.defaultListener);
        // Returning the view itself lets isViewFromObject be a plain identity check.
        return inflate;
    }
    
    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }
    
    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        // o is the view returned by instantiateItem, so this cast holds.
        viewGroup.removeView((View)o);
    }
}
