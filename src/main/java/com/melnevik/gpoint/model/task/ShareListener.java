/*
 * Receives ShareSDK results for one ShareTask and turns them into toasts. Completion and error
 * each post a runnable to the activity's UI thread; cancellation does nothing.
 */
package com.melnevik.gpoint.model.task;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.melnevik.gpoint.util.Logger;

import java.util.HashMap;

final class ShareListener implements PlatformActionListener {
   final ShareTask task;

   ShareListener(ShareTask task) {
      this.task = task;
   }

   public final void onCancel(Platform platform, int action) {
   }

   public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
      // The toast is shown only when the task's context is an Activity, because runOnUiThread
      // needs one. With any other context the outcome is silent.
      if(this.task.context instanceof Activity) {
         ((Activity)this.task.context).runOnUiThread(new ShareSuccessRunnable(this));
      }

   }

   public final void onError(Platform platform, int action, Throwable throwable) {
      // The error message is logged whatever the context type is, before any toast.
      Logger.error("share", "==error==\n" + throwable.getMessage());
      if(this.task.context instanceof Activity) {
         ((Activity)this.task.context).runOnUiThread(new ShareFailRunnable(this));
      }
   }
}
