/*
 * Task that calls syncSetEnabled on the member service's data source with a keyword and a hidden
 * flag, and returns whatever that call replies.
 */
package com.melnevik.gpoint.model.task;

final class ServiceCallTask extends HttpTask {
    final MemberServiceImpl service;
    final String        keyword;
    final boolean       includeHidden;

    ServiceCallTask(MemberServiceImpl service, ResultCallback callback, ErrorListener errorCallback, String keyword, boolean includeHidden) {
        super(callback, errorCallback);
        this.service = service;
        this.keyword = keyword;
        this.includeHidden = includeHidden;
    }

    @Override
    public final Object doRequest() {
        // The reply is returned as is, with no check of its contents.
        return service.dataSource.syncSetEnabled(keyword, includeHidden);
    }
}
