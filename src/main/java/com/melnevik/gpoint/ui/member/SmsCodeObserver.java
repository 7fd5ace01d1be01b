/*
 * Content observer used while waiting for a verification SMS. On each change it reads the body of
 * the newest inbox message. If the body contains a fixed prefix, it copies the four characters
 * after the prefix into the code field and unregisters itself through the activity. Every
 * exception is caught and ignored, so a failed read simply waits for the next change.
 */
package com.melnevik.gpoint.ui.member;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.melnevik.gpoint.util.UiHelper;

final class SmsCodeObserver extends ContentObserver {
    final ChangePhoneActivity activity;

    SmsCodeObserver(ChangePhoneActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        try {
            Uri inbox = Uri.parse("content://sms/inbox");
            String[] projection = new String[] { "body" };
            // Sorting by "date desc" puts the newest message first, and only that message is
            // checked.
            Cursor cur = activity.getContentResolver().query(inbox, projection, null, null, "date desc");

            int bodyColumn = cur.getColumnIndex("body");

            if (null == cur)
                return;
            try {
                if (cur.moveToFirst()) {
                    String smsBody = cur.getString(bodyColumn);

                    int keywordsIndex = smsBody.indexOf("【天生玩家】您的验证码是");

                    if (keywordsIndex >= 0) {
                        String keywords = "【天生玩家】您的验证码是";
                        int keywordsLength = keywords.length();

                        int codeIndex = keywordsIndex + keywordsLength;
                        // The code is taken as exactly four characters after the prefix. A shorter
                        // remainder throws, and the inner catch ignores it while the finally block
                        // still closes the cursor.
                        String code = smsBody.substring(codeIndex, codeIndex + 4);
                        UiHelper.setTextOrEmpty(code, activity.codeEdit);

                        // Stop the sms observer after read sms code
                        activity.unregisterSmsObserver();
                    }
                }
            } catch (Exception e) {
                // do nothing
            } finally {
                cur.close();
            }

            super.onChange(selfChange);
        } catch (Exception e) {
            // do nothing
        }
    }
}
