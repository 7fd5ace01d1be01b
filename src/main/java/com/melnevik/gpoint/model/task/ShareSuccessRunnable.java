/*
 * Shows a share-success toast when run; ShareListener posts it to the UI thread on completion.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.util.UiHelper;

final class ShareSuccessRunnable implements Runnable {
   final ShareListener listener;

   ShareSuccessRunnable(ShareListener listener) {
      this.listener = listener;
   }

   public final void run() {
      UiHelper.showToast("分享成功");
   }
}
