/*
 * Writes an SMS verification code into the login helper's code field. SmsInboxReader posts it to
 * the main handler because views may only be changed on the UI thread.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.util.UiHelper;

final class CodeFillTask implements Runnable {
    final SmsInboxReader owner;
    final String code;

    CodeFillTask(SmsInboxReader owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    public final void run() {
        UiHelper.setTextOrEmpty(code, owner.host.helper.codeEdit);
    }
}
