/*
 * Copies the invite code shown in the activity's code text view to the system clipboard, then
 * shows a copied-to-clipboard toast.
 */
package com.melnevik.gpoint.ui.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.melnevik.gpoint.util.UiHelper;

final class InviteCopyClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteCopyClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // From Honeycomb on, the content-package ClipboardManager is used with a plain-text
        // ClipData whose label is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, activity.codeText.getText().toString()));
        } else {
            // Older releases only have the text-package clipboard, which takes the string
            // directly; both branches copy the same text.
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            clipboard.setText(activity.codeText.getText().toString());
        }
        activity.getApplicationContext();
        UiHelper.showToast("已复制到剪切板");
    }
}
