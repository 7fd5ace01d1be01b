/*
 * Handles fetched QR info. It shows the dialog's content view, stores the info, and starts loading
 * the QR image with QrImageLoadListener, which later allows saving. It then sets the activity name
 * and the begin date with its weekday.
 */
package com.melnevik.gpoint.ui.movement;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.model.entity.CreateQrCodeEntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.UiHelper;

final class QrInfoSuccessCallback extends ResultCallback {
	final MovementQrDialog dialog;

	QrInfoSuccessCallback(MovementQrDialog qrDialogIn) {
		this.dialog = qrDialogIn;
	}

	@Override
	public void onSuccess(Object result) {
		CreateQrCodeEntityWrapper resp = (CreateQrCodeEntityWrapper) result;

		dialog.viewSwitcher.showContent();
		// The cast response and its result must be non-null, because the fields below are read
		// from it with no check.
		dialog.qrInfo = resp.getResult();
		ImageLoader.getInstance().displayImage(dialog.qrInfo.getQrCodeUrl(), dialog.qrImageView, dialog.imageOptions, new QrImageLoadListener(dialog));
		UiHelper.setTextOrEmpty(dialog.qrInfo.getActivityName(), dialog.titleView);
		// The begin date is parsed with the yyyy-MM-dd HH:mm:ss pattern before it is shown.
		dialog.timeView.setText(DateFormatUtils.formatFullDateWithWeekday(dialog.qrInfo.getBeginDate(), "yyyy-MM-dd HH:mm:ss"));
	}
}
