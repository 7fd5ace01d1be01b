package com.melnevik.gpoint.util;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density, rounding to the nearest pixel.
 */
public final class DensityUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * getDensity(context) + 0.5f);
    }
}
