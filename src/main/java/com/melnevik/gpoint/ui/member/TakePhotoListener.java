/*
 * Routes a tap in the photo sheet to the completion activity reached through the parent listener;
 * views other than the two buttons are ignored.
 */
package com.melnevik.gpoint.ui.member;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.melnevik.gpoint.R;

/**
 * Photo sheet choice on the completion page: camera (request 0) or album (request 1).
 */
final class TakePhotoListener implements View.OnClickListener {
    final CompletionClickListener parent;

    TakePhotoListener(CompletionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_take_pic) {
            parent.activity.takePhoto();
        } else if (v.getId() == R.id.btn_get_album) {
            // The picker lists images from external storage and returns the pick to the activity's
            // onActivityResult.
            parent.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }
}
