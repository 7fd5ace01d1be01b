// Stand-in replacement for the shared-element activity transition library named com.c.a in this app, written from this app's callers.
package com.c.a;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;

/** Options for a started activity: where the shared view stands now and the id of its match there. */
public class b_2 {
    public static final String KEY = "com.c.a.shared";
    private final Bundle bundle = new Bundle();

    public static b_2 a(Activity activity, Pair<View, Integer> shared) {
        b_2 options = new b_2();
        int[] at = new int[2];
        shared.first.getLocationOnScreen(at);
        options.bundle.putIntArray("rect", new int[]{at[0], at[1], shared.first.getWidth(), shared.first.getHeight()});
        options.bundle.putInt("id", shared.second);
        return options;
    }

    public Bundle a() {
        return bundle;
    }
}
