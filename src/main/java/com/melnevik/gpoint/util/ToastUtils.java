package com.melnevik.gpoint.util;

import android.widget.Toast;

import com.melnevik.gpoint.model.AppBootstrap;

/**
 * Short toast on the application context.
 */
public final class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppBootstrap.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
