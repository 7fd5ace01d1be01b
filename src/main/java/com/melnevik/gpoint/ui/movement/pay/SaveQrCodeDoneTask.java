/*
 * Main-thread completion step posted by SaveQrCodeTask. It dismisses the loading dialog opened by
 * SaveQrCodeClickListener and toasts that the image was saved to the album.
 */
package com.melnevik.gpoint.ui.movement.pay;

import com.melnevik.gpoint.util.UiHelper;

final class SaveQrCodeDoneTask implements Runnable {
	final SaveQrCodeTask owner;
	
	SaveQrCodeDoneTask(SaveQrCodeTask owner) {
		this.owner = owner;
	}
	
    @Override
    public final void run() {
        owner.owner.activity.loadingDialog.dismiss();
        owner.owner.activity.getApplicationContext();
        UiHelper.showToast("已保存到相册");
    }
}
