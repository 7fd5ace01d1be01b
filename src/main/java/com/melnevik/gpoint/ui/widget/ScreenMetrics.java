/*
 * Reads the default display's pixel size and density once, through the activity's window manager,
 * when the object is constructed.
 */
package com.melnevik.gpoint.ui.widget;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenMetrics
{
    // 所属Activity
    private Activity activity;
    // 屏幕宽度（像素）
    private int screenWidth;
    // 屏幕高度（像素）
    private int screenHeight;
    // 屏幕密度
    private float density;
    // 屏幕密度dpi
    private int densityDpi;

    /**
     * Returns the height read in the constructor; it does not follow later rotation or window
     * changes.
     */
    public final int getScreenHeight()
    {
        return this.screenHeight;
    }

    public ScreenMetrics(Activity activity)
    {
        this.activity = activity;
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place. Of the values copied from it, only the height has a
        // getter.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.density = dm.density;
        this.densityDpi = dm.densityDpi;
    }
}
