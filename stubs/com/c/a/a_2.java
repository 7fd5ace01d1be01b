// Stand-in replacement for the shared-element activity transition library named com.c.a in this app, written from this app's callers.
package com.c.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class a_2 {
    private a_2() {
    }

    /** Starts the activity with the options in its intent and no window animation of its own. */
    public static void a(Activity activity, Intent intent, Bundle options) {
        if (options != null) intent.putExtra(b_2.KEY, options);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
