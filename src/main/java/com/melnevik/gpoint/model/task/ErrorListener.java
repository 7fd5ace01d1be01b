/*
 * Callback contract that receives a failure as a single message string.
 */
package com.melnevik.gpoint.model.task;

public interface ErrorListener {

   void onError(String message);
}
