/*
 * Opens a web page activity with a title and URL passed as extras.
 */
package com.melnevik.gpoint.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melnevik.gpoint.ui.NormalWebActivity;
import com.melnevik.gpoint.util.UiHelper;

/**
 * Web page of a home ad.
 */
public class AdWebActivity extends NormalWebActivity {

    public static void launch(Context context, String title, String url) {
        // A null context does nothing.
        if (context != null) {
            Intent intent = new Intent(context, AdWebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            UiHelper.overrideTransition(context, 2);
        }
    }
}
