/*
 * Success callback for the QR code request on the result screen. It stores the QR info in
 * activity.qrInfo, then chains the order detail query for the same tno.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.CreateQrCodeEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;

final class  QrCodeCallback extends ResultCallback {
	final MovementPayResultActivity activity;
	
	QrCodeCallback(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onSuccess(Object result) {
    	CreateQrCodeEntityWrapper wrapper = (CreateQrCodeEntityWrapper) result;
    	activity.qrInfo = wrapper.getResult();
        // qrInfo is stored before the chained query; QrCodeImageListener reads its URL. The query
        // is tagged with the activity's name.
        AppBootstrap.getInstance().getMovementApi()
        	.queryOrderDetail(activity.tno, new OrderInfoLoadCallback(this), new OrderInfoErrorCallback(this),
                "MovementPayResultActivity");
    }
}
