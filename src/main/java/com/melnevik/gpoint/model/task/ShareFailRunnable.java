/*
 * Shows a share-failure toast when run; ShareListener posts it to the UI thread when a share
 * reports an error.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.util.UiHelper;

final class ShareFailRunnable implements Runnable {
   final ShareListener listener;

   ShareFailRunnable(ShareListener listener) {
      this.listener = listener;
   }

   public final void run() {
      UiHelper.showToast("分享失败");
   }
}
