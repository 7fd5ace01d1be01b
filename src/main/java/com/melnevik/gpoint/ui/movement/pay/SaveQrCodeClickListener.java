/*
 * Starts saving the QR code to the gallery. Until qrShown is set it only shows a toast; otherwise
 * it opens a loading dialog and runs SaveQrCodeTask on the app thread pool.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.UiHelper;

final class SaveQrCodeClickListener implements View.OnClickListener {
	final MovementPayResultActivity activity;
	
	SaveQrCodeClickListener(MovementPayResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
        // The toast says the QR code has not finished downloading.
        if (!activity.qrShown) {
            activity.getApplicationContext();
            UiHelper.showToast("二维码尚未下载完成");
        } else {
            // The dialog is stored on the activity because SaveQrCodeDoneTask dismisses it after
            // the background save.
            activity.loadingDialog = LoadingDialog.show(activity);
            AppBootstrap.getInstance().getThreadPool().execute(new SaveQrCodeTask(this));
        }
    }
}
