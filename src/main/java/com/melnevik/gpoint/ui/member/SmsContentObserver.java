/*
 * Reacts to any change under the observed SMS URI by handing an SmsInboxReader to the app thread
 * pool. This keeps the reading off the handler's thread. It then calls the base implementation.
 */
package com.melnevik.gpoint.ui.member;

import android.database.ContentObserver;
import android.os.Handler;

import com.melnevik.gpoint.model.AppBootstrap;

final class SmsContentObserver extends ContentObserver {

    final LoginLayoutHelper helper;

    SmsContentObserver(LoginLayoutHelper helper, Handler handler) {
        super(handler);
        this.helper = helper;
    }

    @Override
    public final void onChange(boolean selfChange) {
        AppBootstrap.getInstance().getThreadPool().execute(new SmsInboxReader(this));
        super.onChange(selfChange);
    }
}
