/*
 * Base type for result callbacks. Subclasses must implement onSuccess, and by default they decline
 * session-expiry handling by returning false.
 */
package com.melnevik.gpoint.model.task;

public abstract class ResultCallback<T> {
   public boolean handleSessionExpired() {
      return false;
   }

   public abstract void onSuccess(T result);
}
