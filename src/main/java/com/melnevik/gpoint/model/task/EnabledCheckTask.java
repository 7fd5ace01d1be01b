package com.melnevik.gpoint.model.task;

/**
 * Checks whether a mobile number is enabled; the field name says memberId but checkEnabled passes
 * a mobile.
 */
final class EnabledCheckTask extends HttpTask {

    final MemberServiceImpl service;
    final String memberId;

    EnabledCheckTask(MemberServiceImpl service, ResultCallback callback,
                            ErrorListener errorCallback, String memberId) {
        super(callback, errorCallback);
        this.service = service;
        this.memberId = memberId;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncCheckEnabled(memberId);
    }
}
