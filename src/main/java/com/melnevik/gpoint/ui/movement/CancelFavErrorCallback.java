/*
 * Error path of the un-favorite request: it closes the loading dialog that MyFavFragment.delete
 * opened and shows the error text as a toast.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class CancelFavErrorCallback implements ErrorListener
{
    final MyFavFragment fragment;
    
    CancelFavErrorCallback(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(final String s) {
        // delete sets progressDialog before sending the request, so it is set by the time this
        // runs.
        this.fragment.progressDialog.dismiss();
        this.fragment.getActivity();
        UiHelper.showToast(s);
    }
}
