/*
 * Declares an asynchronous feedback submission, which answers through a ResultCallback and
 * ErrorListener like the other request interfaces, and a login check.
 */
package com.melnevik.gpoint.model.api;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.model.task.ResultCallback;

/**
 * Feedback and the first-run-of-this-version check.
 */
public interface SessionApi {

    void submitFeedback(String phone, String question, ResultCallback<EntityWrapper> callback,
                        ErrorListener errorListener, Object tag);

    boolean isLoggedIn();
}
