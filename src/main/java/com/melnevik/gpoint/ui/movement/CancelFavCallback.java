/*
 * Handles the server reply to the un-favorite request sent by MyFavFragment.delete. It closes the
 * loading dialog that delete opened, and on success shows a fixed toast and reloads the paged
 * list.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.model.entity.EnabledWrapper;
import com.melnevik.gpoint.util.UiHelper;

final class CancelFavCallback extends ResultCallback
{
    final MyFavFragment fragment;
    
    CancelFavCallback(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onSuccess(final Object o) {
        final EnabledWrapper enabledWrapper = (EnabledWrapper)o;
        this.fragment.progressDialog.dismiss();
        // Only message code 100 counts as success; any other code just closes the dialog, with no
        // toast and no reload.
        if (enabledWrapper.getMsgCode() == 100) {
            this.fragment.getActivity();
            UiHelper.showToast("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            this.fragment.pagingList.reload();
        }
    }
    
    @Override
    public final boolean handleSessionExpired() {
        this.fragment.getActivity();
        UiHelper.showToastResId(R.string.other_place_logined);
        return true;
    }
}
