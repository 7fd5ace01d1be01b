/*
 * Wraps a login response callback. On success it stores the returned credential through the member
 * API, then hands the response to the wrapped callback. Errors are passed through unchanged.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.CredentialEntityWrapper;

final class CodeLoginCallback extends ResponseCallback<CredentialEntityWrapper> {
   ServiceApi api;
   ResponseCallback callback;

   CodeLoginCallback(ServiceApi api, ResponseCallback callback) {
      this.api = api;
      this.callback = callback;
   }

   public void onSuccess(CredentialEntityWrapper response) {
      // The credential is saved only when msgCode is 100 and a result is present. The wrapped
      // callback's onSuccess runs in every case, after any save.
      if(response.getMsgCode() == 100 && response.getResult() != null) {
         AppBootstrap.getInstance().getMemberApi().setCredential(response.getResult());
      }

      this.callback.onSuccess(response);
   }

   public void onError(String errMsg) {
      this.callback.onError(errMsg);
   }

}
