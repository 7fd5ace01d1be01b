/*
 * Handles the reply to MyFavFragment.loadFavorites, which fetches the member list shown in the
 * header. On success it writes the total count and fills the header's avatar slots with the first
 * members, and only then reloads the paged favorites list. So in a load started by loadFavorites,
 * the header reply comes before the list reload. A non-success code or an error puts the list into
 * its error state, and an expired session only shows a toast.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.model.entity.UserListEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

final class MyFavFetchCallback extends ResponseCallback<UserListEntityWrapper>
{
    final MyFavFragment fragment;
    
    MyFavFetchCallback(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onSuccess(final UserListEntityWrapper userListEntityWrapper) {
        // Code 100 is the only value treated as success; any other code switches the list to its
        // error view and leaves the header as it was.
        if (userListEntityWrapper.getMsgCode() == 100) {
            final UserListEntityWrapper.UserListEntity result = userListEntityWrapper.getResult();
            // The server's total is used, not the size of the returned data; for example, a total
            // of 25 shows 25 even if only 5 members came back.
            this.fragment.attentionCount.setText(result.getTotalSize() + "");
            // Fills the avatar slots with the first players and hides the unused ones.
            if (result.getData() != null && result.getData().size() > 0) {
                this.fragment.playerAvatarLayout.setVisibility(View.VISIBLE);
                final int size = (result.getData()).size();
                // The code requires each child of playerAvatarLayout to be a ViewGroup whose first
                // child is an ImageView. With 5 slots and 3 members, slots 0 to 2 get avatars and
                // click handlers, and slots 3 and 4 become invisible.
                for (int i = 0; i < this.fragment.playerAvatarLayout.getChildCount(); ++i) {
                    final ImageView imageView = (ImageView)((ViewGroup)this.fragment.playerAvatarLayout.getChildAt(i)).getChildAt(0);
                    if (i < size) {
                        final Member member = (Member)result.getData().get(i);
                        ImageLoader.getInstance().displayImage(member.getAvatarImg(), imageView, this.fragment.imageOptions);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(new MemberAvatarClickListener(this.fragment, member));
                    }
                    else {
                        // INVISIBLE, unlike GONE, keeps the empty slots' space, so the visible
                        // avatars stay where they are.
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            else {
                // With no members, the whole strip is hidden and takes no space.
                this.fragment.playerAvatarLayout.setVisibility(View.GONE);
            }
            this.fragment.pagingList.reload();
        }
        else {
            this.fragment.pagingList.showError();
        }
    }
    
    @Override
    public final boolean handleSessionExpired() {
        this.fragment.getActivity();
        UiHelper.showToastResId(R.string.other_place_logined);
        return true;
    }
    
    @Override
    public final void onError(final String s) {
        // A failure puts the list into its error state before the toast, and the paged list is not
        // reloaded.
        this.fragment.pagingList.showError();
        this.fragment.getActivity();
        UiHelper.showToast(s);
    }
}
