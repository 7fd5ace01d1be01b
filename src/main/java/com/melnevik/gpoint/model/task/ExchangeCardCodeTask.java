package com.melnevik.gpoint.model.task;

/**
 * Redeems a card code; the wrapper is passed through for HttpTask to dispatch by code.
 */
final class ExchangeCardCodeTask extends HttpTask {

    final MemberServiceImpl service;
    final String code;

    ExchangeCardCodeTask(MemberServiceImpl service, ResultCallback callback,
                          ErrorListener errorCallback, String code) {
        super(callback, errorCallback);
        this.service = service;
        this.code = code;
    }

    @Override
    public final Object doRequest() {
        return service.dataSource.syncExchangeCardCode(code);

    }
}
