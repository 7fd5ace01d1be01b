/*
 * Entry point for social sharing. The constructor initialises ShareSDK and makes sure the bundled
 * default share logo has a cache file. share wraps each request in a ShareTask and runs it through
 * TaskManager.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.TaskManager;

import java.io.File;

public final class ShareHelper {
   private Context context;

   public ShareHelper(Context context) {
      this.context = context;
      ShareSDK.initSDK(context);
      // 本地缓存中没有默认分享图标时先加载一次
      if(!(new File(CommonUtils.getCachePath("assets://pic/share_app_logo.png"))).exists()) {
         ImageLoader.getInstance().loadImageSync("assets://pic/share_app_logo.png", (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).build());
      }

   }

   public final void share(Context context, int shareType, String imageUrl, String text, String url, String title) {
      // The context passed here, not the one given to the constructor, is what ShareTask uses for
      // platform lookup and ShareListener uses for posting toasts.
      TaskManager.execute(new ShareTask(this, context, shareType, imageUrl, text, url, title));
   }
}
