/*
 * Builds platform-specific share parameters and sends one share through ShareSDK. run first fills
 * defaults into the task's own fields, then picks a ShareParams subclass by shareType (1 QQ, 2
 * SinaWeibo, 3 Wechat, 4 WechatMoments, 5 QZone). It then resolves the matching platform by name
 * and attaches a ShareListener before calling share.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.melnevik.gpoint.util.CommonUtils;

final class ShareTask implements Runnable {
   ShareHelper helper;
   Context context;
   int shareType;
   String imageUrl;
   String text;
   String url;
   String title;

   public ShareTask(ShareHelper helper, Context context, int shareType, String imageUrl, String text, String url, String title) {
      this.helper = helper;
      this.context = context;
      this.shareType = shareType;
      this.imageUrl = imageUrl;
      this.text = text;
      this.url = url;
      this.title = title;
   }

   public final void run() {
      String platformName = null;
      // Only a null URL is replaced with the fixed default; an empty string is kept.
      if(this.url == null) {
         this.url = "http://share.example/";
      }

      // SinaWeibo gets no separate link field below, so the URL is appended to the text after
      // three spaces. For example, text "Hi" and url "u" become "Hi   u".
      if(this.shareType == 2) {
         this.text = this.text + "   " + this.url;
      }

      // A null or empty title is replaced with a fixed app title.
      if(this.title == null || "".equals(this.title)) {
         this.title = "示例应用";
      }

      // The local copies are taken after the defaults are applied, so every case below sees the
      // filled-in values.
      int type = this.shareType;
      String text = this.text;
      String image = this.imageUrl;
      String title = this.title;
      String url = this.url;
      Platform.ShareParams params;
      switch(type) {
      case 1:
         QQ.ShareParams shareParams = new QQ.ShareParams();
         params = shareParams;
         shareParams.title = title;
         shareParams.text = text;
         // With no image URL, the cached default logo prepared by ShareHelper is shared as a local
         // file path instead. Cases 2 to 4 use the same fallback.
         if(TextUtils.isEmpty(image)) {
            shareParams.imagePath = CommonUtils.getCachePath("assets://pic/share_app_logo.png");
         } else {
            shareParams.imageUrl = image;
         }

         // For QQ the link is attached through titleUrl.
         shareParams.titleUrl = url;
         break;
      case 2:
         SinaWeibo.ShareParams sinaShareParams = new SinaWeibo.ShareParams();
         params = sinaShareParams;
         sinaShareParams.text = text;
         if(TextUtils.isEmpty(image)) {
            sinaShareParams.imagePath = CommonUtils.getCachePath("assets://pic/share_app_logo.png");
         } else {
            sinaShareParams.imageUrl = image;
         }
         break;
      case 3:
         Wechat.ShareParams wechatShareParams = new Wechat.ShareParams();
         params = wechatShareParams;
         // Shared as a webpage, with url as the link target.
         wechatShareParams.shareType = Platform.SHARE_WEBPAGE;
         wechatShareParams.title = title;
         wechatShareParams.text = text;
         if(TextUtils.isEmpty(image)) {
            wechatShareParams.imagePath = CommonUtils.getCachePath("assets://pic/share_app_logo.png");
         } else {
            wechatShareParams.imageUrl = image;
         }

         wechatShareParams.url = url;
         break;
      case 4:
         WechatMoments.ShareParams wechatMomentsShareParams = new WechatMoments.ShareParams();
         params = wechatMomentsShareParams;
         // Shared as a webpage, like the Wechat case.
         wechatMomentsShareParams.shareType = Platform.SHARE_WEBPAGE;
         wechatMomentsShareParams.title = text;
         wechatMomentsShareParams.text = text;
         if(TextUtils.isEmpty(image)) {
            wechatMomentsShareParams.imagePath = CommonUtils.getCachePath("assets://pic/share_app_logo.png");
         } else {
            wechatMomentsShareParams.imageUrl = image;
         }

         wechatMomentsShareParams.url = url;
         break;
      case 5:
         QZone.ShareParams qzoneShareParams = new QZone.ShareParams();
         params = qzoneShareParams;
         qzoneShareParams.title = title;
         qzoneShareParams.titleUrl = url;
         // QZone takes the image exactly as given, with no cached-logo fallback.
         qzoneShareParams.imageUrl = image;
         qzoneShareParams.text = text;
         qzoneShareParams.site = "示例应用";
         // site is a fixed name, and siteUrl reuses the share URL.
         qzoneShareParams.siteUrl = url;
         break;
      default:
         params = null;
         break;
      }

      // Maps the same codes to platform names. This switch and the one above must stay in step so
      // the ShareParams subclass matches the platform it is sent to.
      switch(this.shareType) {
      case 1:
         platformName = QQ.NAME; break;
      case 2:
         platformName = SinaWeibo.NAME; break;
      case 3:
         platformName = Wechat.NAME; break;
      case 4:
         platformName = WechatMoments.NAME; break;
      case 5:
         platformName = QZone.NAME; break;
      default:
         break;
      }

      Platform platform = ShareSDK.getPlatform(this.context, platformName);
      // The listener is attached before share is called, so completion and error callbacks reach
      // it.
      ShareListener shareListener = new ShareListener(this);
      platform.setPlatformActionListener(shareListener);
      platform.share(params);
   }
}
