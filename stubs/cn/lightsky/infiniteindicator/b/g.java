// Stand-in replacement for the InfiniteIndicator library (cn.lightsky.infiniteindicator), written from this app's callers.
package cn.lightsky.infiniteindicator.b;

import android.widget.ImageView;

/** How a page scales its picture. */
public enum g {
    a(ImageView.ScaleType.CENTER_CROP), b(ImageView.ScaleType.CENTER_INSIDE), c(ImageView.ScaleType.FIT_CENTER), d(ImageView.ScaleType.FIT_XY);

    final ImageView.ScaleType scaleType;

    g(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
