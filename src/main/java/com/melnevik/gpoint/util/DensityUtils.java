package com.melnevik.gpoint.util;

import android.content.Context;

public final class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
