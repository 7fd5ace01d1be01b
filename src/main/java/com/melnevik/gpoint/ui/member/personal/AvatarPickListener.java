/*
 * Routes a tap in the avatar sheet to the personal info activity; views other than the camera and
 * album buttons are ignored.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.melnevik.gpoint.R;

/**
 * Avatar sheet choice: camera (request 0) or album (request 1).
 */
final class AvatarPickListener implements View.OnClickListener {
    final PersonalInfoActivity activity;

    AvatarPickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_take_pic) {
            activity.openCamera();
        } else if (v.getId() == R.id.btn_get_album) {
            // The picker lists images from external storage and returns the pick to the activity's
            // onActivityResult.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }
}
