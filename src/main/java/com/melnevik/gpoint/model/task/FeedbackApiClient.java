/*
 * Sends one feedback entry, a phone and a question, to the feedback/add path under
 * AppConstants.appId and parses the reply with a new Gson into a plain EntityWrapper.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;

import com.google.gson.Gson;
import com.melnevik.gpoint.model.api.SyncFeedbackApi;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.EntityWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * SyncFeedbackApi client that posts user feedback, signed through HttpProvider.
 */
public final class FeedbackApiClient extends HttpProvider implements SyncFeedbackApi {
    
    public FeedbackApiClient(Context context) {
        super(context);
    }

    /**
     * Both values go into the map as given, null or empty included; nothing is validated here.
     */
    @Override
    public final EntityWrapper syncFeedback(final String phone, final String question) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("question", question);
        return new Gson().fromJson(postSigned(AppConstants.appId + "/feedback/add", params), EntityWrapper.class);
    }
}
