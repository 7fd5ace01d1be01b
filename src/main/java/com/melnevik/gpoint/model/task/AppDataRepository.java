/*
 * Serves session-level calls. Feedback submission is queued as a FeedbackTask on TaskManager,
 * using the feedback client built in the constructor. isLoggedIn compares the stored version name
 * with the app's current one.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;

import com.melnevik.gpoint.cache.SettingCache;
import com.melnevik.gpoint.model.api.SessionApi;
import com.melnevik.gpoint.model.api.SyncFeedbackApi;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.util.DeviceUtils;
import com.melnevik.gpoint.util.TaskManager;

public final class AppDataRepository implements SessionApi {
    
    private Context context;
    SyncFeedbackApi feedback;

    public AppDataRepository(Context context) {
        this.context = context;
        feedback = new FeedbackApiClient(context);
    }

    @Override
    public final void submitFeedback(String phone, final String question, ResultCallback<EntityWrapper> callback, ErrorListener errorListener, Object tag) {
        HttpTask<EntityWrapper> task = new FeedbackTask(this, callback, errorListener, phone, question);
        task.setResult(tag);
        TaskManager.submit(task);
    }

    @Override
    public final boolean isLoggedIn() {
        // Returns true only on the first call after the version name changes from the stored one,
        // and stores the new name so the next call returns false. For example, stored "1.2" and
        // current "1.3" returns true and saves "1.3"; a second call then returns false.
        final String KEY_OLD_VERSIONCODE = "OLD_VERSIONCODE";
        String oldVersionCode = SettingCache.getInstance().getValueOrDefault(KEY_OLD_VERSIONCODE, "");
        String currentVersionCode = DeviceUtils.getVersionName(context);
        boolean isFirst = currentVersionCode.equals(oldVersionCode) == false;
        if (isFirst) {
            SettingCache.getInstance().putValue(KEY_OLD_VERSIONCODE, currentVersionCode);
        }
        return isFirst;
    }
}
