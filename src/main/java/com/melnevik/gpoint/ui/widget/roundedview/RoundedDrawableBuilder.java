/*
 * Image loader displayer set up by chained setters. Each display builds one of the library's
 * displayers from the current settings and delegates to it, so settings changed between loads take
 * effect on the next image.
 */
package com.melnevik.gpoint.ui.widget.roundedview;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a loaded image as a circle with a border, or with rounded corners.
 */
public final class RoundedDrawableBuilder implements BitmapDisplayer {

    /**
     * Once set, the circle path is used and cornerRadius is ignored; no setter turns it back off.
     */
    private boolean oval;
    private float borderWidth;
    private float cornerRadius;
    private int borderColor;

    public final RoundedDrawableBuilder oval() {
        oval = true;
        return this;
    }

    public final RoundedDrawableBuilder borderWidth(float width) {
        borderWidth = width;
        return this;
    }

    public final RoundedDrawableBuilder cornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    public final RoundedDrawableBuilder borderColor(int color) {
        borderColor = color;
        return this;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // The circle uses only border color and width; the rounded form uses only the radius, cut
        // to an int, so 6.8f becomes 6, and draws no border.
        BitmapDisplayer displayer = oval ? new CircleBitmapDisplayer(borderColor, borderWidth)
                : new RoundedBitmapDisplayer((int) cornerRadius);
        displayer.display(bitmap, imageAware, loadedFrom);
    }
}
