/*
 * A dialog that fetches and shows a movement's QR code, then lets the user save it. onCreate binds
 * the views, wires the package's reload, dismiss and save listeners, and starts the first load.
 * Those listeners and the QR callbacks work directly on the dialog's package-private fields. The
 * success callback fills the title, time and image; the image listener then sets qrLoaded, and
 * only after that does save do any work.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.CreateQrCodeEntityWrapper;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.ImageOptions;

public final class MovementQrDialog extends Dialog {

    private String movementId;
    private View rootView;
    /**
     * These fields are package-private so the callbacks and listeners in this package can read and
     * set them.
     */
    ViewMulSwitcher viewSwitcher;
    TextView titleView, timeView;
    private TextView saveView;
    ImageView qrImageView;
    View qrLayout;

    CreateQrCodeEntityWrapper.QrInfo qrInfo;

    LoadingDialog loadingDialog;
    /**
     * Becomes true only after the QR image finishes loading; QrSaveClickListener checks it before
     * saving.
     */
    boolean qrLoaded = false;
    DisplayImageOptions imageOptions;

    public MovementQrDialog(Context context, String movementId) {
        super(context, R.style.payTtpedialog);
        // Tapping outside the dialog cancels it, and tapping the root view dismisses it too.
        setCanceledOnTouchOutside(true);
        this.movementId = movementId;
        imageOptions = ImageOptions.getLoadingImageOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_movement_qr);

        viewSwitcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
        rootView = findViewById(R.id.root);
        qrLayout = findViewById(R.id.layout_qr);
        qrImageView = (ImageView) findViewById(R.id.iv_qr);
        titleView = (TextView) findViewById(R.id.txt_title);
        saveView = (TextView) findViewById(R.id.txt_save_qr);
        timeView = (TextView) findViewById(R.id.txt_time);

        viewSwitcher.setRetryListener(new QrReloadClickListener(this));
        rootView.setOnClickListener(new QrDismissClickListener(this));
        saveView.setOnClickListener(new QrSaveClickListener(this));
        // The load must come after the views are bound, because its callbacks write into
        // viewSwitcher and the QR views.
        loadQrCode();
    }

    /**
     * Also the retry entry point: it shows the loading state again and tags the request with
     * "MovementQrDialog".
     */
    final void loadQrCode() {
        viewSwitcher.showLoading();
        AppBootstrap.getInstance().getMovementApi().loadQrInfo(movementId,
                new QrInfoSuccessCallback
                (this),
                new QrInfoErrorCallback(this), "MovementQrDialog");
    }

}
