/*
 * Declares a feedback call that blocks and returns the server's reply wrapper directly.
 */
package com.melnevik.gpoint.model.api;

import com.melnevik.gpoint.model.entity.EntityWrapper;

/**
 * Blocking feedback request.
 */
public interface SyncFeedbackApi {

    EntityWrapper syncFeedback(String phone, String question);
}
