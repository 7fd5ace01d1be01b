/*
 * Shows one SKU fee in a dialog docked to the bottom of the screen. The constructor sizes the
 * window to full width at the bottom. onCreate then fills in the fee name, the price per unit
 * count and the fee note from the fee given at construction. Touching outside the dialog or
 * tapping the close icon dismisses it.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.text.MessageFormat;

// 活动费用描述弹出框
public final class FeeTipsDialog extends Dialog
{

    public FeeTipsDialog(Context context, SkuDetailEntityWrapper.SkuFee skufee)
    {
        super(context, R.style.orderTipsDialog);
        fee = skufee;
        setCanceledOnTouchOutside(true);
        android.view.Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // only as tall as its content. The zero decor padding lets it reach both edges.
        layoutparams.width = -1;
        layoutparams.height = -2;
        window.setAttributes(layoutparams);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_order_fee_tips);
        closeButton = (ImageView)findViewById(R.id.iv_close);
        priceTypeView = (TextView)findViewById(R.id.txt_price_type);
        priceView = (TextView)findViewById(R.id.txt_price);
        tipsView = (TextView)findViewById(R.id.txt_tips);
        closeButton.setOnClickListener(new FeeTipsCloseListener(this));
        UiHelper.setTextOrEmpty(fee.getFeeName(), priceTypeView);
        // The unit count is passed as a String so MessageFormat does not apply locale number
        // grouping (1000, not 1,000). A price of 99 and a unit count of 2 give text ending in
        // 99/2人.
        UiHelper.setTextOrEmpty(MessageFormat.format("\uffe5{0}/{1}人", new Object[] {
            NumberFormatter.formatNumber(fee.getPrice(), "0.##"), "" + fee.getUnitNum()
        }), priceView);
        UiHelper.setTextOrEmpty("费用说明：" + fee.getFeeNote(), tipsView);
    }

    private ImageView closeButton;
    private SkuDetailEntityWrapper.SkuFee fee;
    private TextView priceTypeView;
    private TextView priceView;
    private TextView tipsView;
}
