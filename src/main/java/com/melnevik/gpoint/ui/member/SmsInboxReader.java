/*
 * Background job that reads the newest inbox SMS after a one-second pause. If the body contains
 * the app's verification prefix, the four characters after it are taken as the code. On a match it
 * unregisters the SMS observer and posts CodeFillTask to the main handler to fill the code field.
 * Every exception is swallowed, leaving the field unchanged.
 */
package com.melnevik.gpoint.ui.member;

import android.database.Cursor;
import android.net.Uri;

import com.melnevik.gpoint.model.AppBootstrap;

final class SmsInboxReader implements Runnable {

    final SmsContentObserver host;

    SmsInboxReader(SmsContentObserver self) {
        this.host = self;
    }

    public final void run() {
        try {
            // The pause comes before the query so that the new message has time to reach the
            // inbox.
            Thread.sleep(1000L);
            final Uri uri = Uri.parse("content://sms/inbox");
            String[] projection = new String[]{"body"};
            // Sorting by date descending makes moveToFirst land on the newest message. Reading the
            // SMS provider needs the READ_SMS permission.
            Cursor cursor = this.host.helper.activity.getContentResolver().query(uri, projection, null, null, "date desc");
            final int bodyColumnIndex = cursor.getColumnIndex("body");

            if (cursor != null) {
                try {
                    // 取最新一条短信，截取前缀后的4位验证码
                    if (cursor.moveToFirst()) {
                        String body = cursor.getString(bodyColumnIndex);
                        int startIndex = body.indexOf("【天生玩家】您的验证码是");
                        if (startIndex >= 0) {
                            startIndex += "【天生玩家】您的验证码是".length();
                            // Exactly four characters follow the prefix; a body with fewer throws
                            // StringIndexOutOfBoundsException, which the catch below absorbs.
                            String code = body.substring(startIndex, startIndex + 4);
                            // The observer is unregistered before the fill is posted, so later
                            // inbox changes do not start another read for the same code.
                            host.helper.unregisterSmsObserver();
                            AppBootstrap.getInstance().getMainHandler().post(new CodeFillTask(this, code));
                        }
                    }
                } catch (Exception e) {
                    return;
                } finally {
                    // The cursor is closed on every path through this block, including the early
                    // return from the catch.
                    cursor.close();
                }
            }

        } catch (Exception ex) {
        }

    }
}
