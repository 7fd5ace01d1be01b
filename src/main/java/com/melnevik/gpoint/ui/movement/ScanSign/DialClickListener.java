/*
 * Opens the phone dialer for one not-signed participant row, using the mobile number of the entity
 * captured when that row was bound. ACTION_DIAL only fills in the number; no call is placed until
 * the user confirms it.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnevik.gpoint.model.entity.GetUnsignedEntityWrapper;
import com.melnevik.gpoint.util.UiHelper;

final class DialClickListener implements View.OnClickListener {

    final UnsignedAdapter adapter;
    final GetUnsignedEntityWrapper.GetUnsignedEntity.UnsignedEntity entity;

    DialClickListener(UnsignedAdapter unsignedAdapter, GetUnsignedEntityWrapper.GetUnsignedEntity.UnsignedEntity unsignedEntity) {
        this.adapter = unsignedAdapter;
        this.entity = unsignedEntity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri
                    .parse("tel:" + this.entity.getMobilephone()));
            // FLAG_ACTIVITY_NEW_TASK is needed when the context may not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.context.startActivity(intent);
        } catch (Exception e) {
            UiHelper.showToast("拨打号码失败");
        }
    }
}
