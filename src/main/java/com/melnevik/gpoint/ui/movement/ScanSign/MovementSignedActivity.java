/*
 * Shows the result of scanning a sign-in QR code for one order. launch packs the activity id, sku
 * id and the serialized scan result into the intent; onCreate unpacks them, fills the tno and the
 * enterNum count, and lists the per-fee counts through SkuAdapter, which reads the result field. A
 * message code of 100 shows the success text; any other code shows the already-signed block with
 * the last check time. The scan button closes the screen and the order button opens the order
 * detail for the tno.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.ScanQrCodeEntityWrapper;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.ListViewInsideScrollView;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.UiHelper;

public class MovementSignedActivity extends BaseActivity {

    private TextView hadSignedText;
    private View hadSignedLayout;
    private TextView lastTimeText;
    private ListViewInsideScrollView priceList;
    /**
     * Package-private because SkuAdapter and OrderDetailClickListener read it; onCreate sets it
     * before either one is attached.
     */
    ScanQrCodeEntityWrapper.ScanQrCodeEntity result;
    private String skuId;
    private TextView scanText;
    private TextView successText;
    private ScanQrCodeEntityWrapper wrapper;
    private TextView tnoText;
    private TextView userNumText;
    private TextView orderText;
    private String activityId;

    public static void launch(Context context, String activityId, String skuId,
            ScanQrCodeEntityWrapper wrapper) {

        // A null context makes launch do nothing rather than fail when building the Intent.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, MovementSignedActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("skuId", skuId);
        // The wrapper travels as a Serializable extra and is read back with getSerializableExtra
        // in onCreate, so both key strings must match.
        intent.putExtra("scanQrCodeEntityWrapper", wrapper);
        context.startActivity(intent);
        // Transition style 3 is applied both here and in finish, so opening and closing use the
        // same style number.
        UiHelper.overrideTransition(context, 3);
    }

    public void finish() {
        super.finish();
        UiHelper.overrideTransition(this, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        skuId = intent.getStringExtra("skuId");
        wrapper = (ScanQrCodeEntityWrapper) intent
                .getSerializableExtra("scanQrCodeEntityWrapper");
        // onCreate needs the wrapper extra; without it wrapper is null and this line throws.
        result = wrapper.getResult();
        setContentView(R.layout.activity_movement_signed);
        orderText = (TextView) findViewById(R.id.txt_order);
        priceList = (ListViewInsideScrollView) findViewById(R.id.list_price);
        userNumText = (TextView) findViewById(R.id.txt_user_num);
        tnoText = (TextView) findViewById(R.id.txt_tno);
        scanText = (TextView) findViewById(R.id.txt_scan);
        hadSignedText = (TextView) findViewById(R.id.txt_had_signed);
        successText = (TextView) findViewById(R.id.txt_success);
        hadSignedLayout = findViewById(R.id.layout__had_signed);
        lastTimeText = (TextView) findViewById(R.id.txt_last_time);

        UiHelper.setTextOrEmpty(result.getTno(), tnoText);
        // enterNum is turned into text by appending it to an empty StringBuilder, so any value,
        // zero included, is shown.
        UiHelper.setTextOrEmpty((new StringBuilder()).append(result.getEnterNum())
                .toString(), userNumText);
        scanText.setOnClickListener(new FinishClickListener(this));
        orderText.setOnClickListener(new OrderDetailClickListener(this));
        priceList.setAdapter(new SkuAdapter(this));

        // Example: msgCode 100 puts wrapper.getMessage() in successText and hides the
        // already-signed layout; a code such as 101 puts the message in hadSignedText and shows
        // that layout with the last check time.
        if (wrapper.getMsgCode() == 100) {
            successText.setVisibility(View.VISIBLE);
            UiHelper.setTextOrEmpty(wrapper.getMessage(), successText);
            hadSignedLayout.setVisibility(View.GONE);
        }
        else {
            successText.setVisibility(View.GONE);
            UiHelper.setTextOrEmpty(wrapper.getMessage(), hadSignedText);
            hadSignedLayout.setVisibility(View.VISIBLE);
            // The last check time is formatted without seconds and prefixed with a fixed label.
            String lastTimeStr = (new StringBuilder())
                    .append("上次签到时间：")
                    .append(DateFormatUtils
                            .formatDateTimeNoSeconds(result
                                    .getLastTimeCheck())).toString();
            lastTimeText.setText(lastTimeStr);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a request with code 10 returns RESULT_OK.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
