/*
 * Wraps a callback for the current user's profile response. On success it copies profile fields
 * into the logged-in member held by AppState, then passes the edited credential back through the
 * member API before forwarding the response. Errors and session-expiry handling go to the wrapped
 * callback.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.model.entity.UserInfoEntityWrapper;

final class UserInfoCallback extends ResponseCallback<UserInfoEntityWrapper> {
   ServiceApi api;
   ResponseCallback callback;

   UserInfoCallback(ServiceApi api, ResponseCallback callback) {
      this.api = api;
      this.callback = callback;
   }

   public boolean handleSessionExpired() {
      return this.callback.handleSessionExpired();
   }

   public void onError(String errMsg) {
      this.callback.onError(errMsg);
   }

   public void onSuccess(UserInfoEntityWrapper response) {
      // Fields are copied only when msgCode is 100 and a user is logged in. The wrapped callback's
      // onSuccess runs in every case.
      if(response.getMsgCode() == 100 && AppState.getInstance().isLoggedIn()) {
         Member member = AppState.getInstance().getCredential().getMember();
         member.setNickname(response.getResult().getNickname());
         member.setSex(response.getResult().getSex());
         member.setSignature(response.getResult().getSignature());
         member.setgLevel(response.getResult().getgLevel());
         member.setAvatarImg(response.getResult().getAvatarImg());
         // The full-size avatar is set from the same avatarImg value as the regular avatar.
         member.setAvatarImgFull(response.getResult().getAvatarImg());
         // The edited credential is handed back through setCredential, the same call
         // CodeLoginCallback makes after login.
         AppBootstrap.getInstance().getMemberApi().setCredential(AppState.getInstance().getCredential());
      }

      this.callback.onSuccess(response);
   }
}
