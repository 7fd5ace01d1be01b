/*
 * Background phone-change request: sends type, phone and code to the data source's reboot call
 * and, on success, copies the new phone into the logged-in member held by AppState.
 */
package com.melnevik.gpoint.model.task;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.RebootEntityWrapper;

final class RebootTask extends HttpTask {

    final MemberServiceImpl service;
    final int type;
    final String phone;
    final String code;

    RebootTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback,
                      int type, String phone, String code) {
        super(callback, errorCallback);
        this.service = service;
        this.type = type;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final Object doRequest() {
        RebootEntityWrapper rebootEntityWrapper = service.dataSource.syncReboot(type, phone, code);

        // A null reply skips the update and is returned as null, which HttpTask.run reports as a
        // server error; when no member is logged in, only the server side changes.
        if (rebootEntityWrapper != null && rebootEntityWrapper.getMsgCode() == 100) {
            if (AppState.getInstance().isLoggedIn()) {
                AppState.getInstance().getMember()
                        .setPhone(phone);
            }
        }

        return rebootEntityWrapper;
    }
}
