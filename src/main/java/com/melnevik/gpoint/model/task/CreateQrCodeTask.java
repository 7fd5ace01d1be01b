/*
 * Wraps one QR-code request as an HttpTask; doRequest passes the stored order number tno to
 * syncQrCode on the parent's remote client.
 */
package com.melnevik.gpoint.model.task;

final class CreateQrCodeTask extends HttpTask {
    final GPointApiImpl parent;

    final String tno;

    CreateQrCodeTask(final GPointApiImpl parent, final ResultCallback callback, final ErrorListener errorListener, final String tno) {
        super(callback, errorListener);
        this.parent = parent;
        this.tno = tno;
    }

    @Override
    public final Object doRequest() {
        return parent.remote.syncQrCode(tno);
    }
}
