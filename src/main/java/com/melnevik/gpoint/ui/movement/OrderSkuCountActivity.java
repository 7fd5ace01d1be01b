/*
 * Shows the skus of one movement for a single action type when there are several to choose from.
 * start passes the type, the sku list and the movement name as extras and opens this screen for
 * result with request code 2. The static helpers scan a ticket, confirm and end, or cancel one
 * chosen sku. Ending keeps its loading dialog in a field the callbacks can reach. A successful
 * child result is passed up as RESULT_OK so the caller reloads.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.OrderSkuCountEntityWrapper.OrderSkuCount;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.UiHelper;
import com.zbar.lib.ScanTicketActivity;

import java.util.ArrayList;

public class OrderSkuCountActivity extends BaseFragmentActivity {

    private ListView listView;
    private ViewMulSwitcher switcher;
    private View backButton;
    private TextView movementNameView;

    OrderSkuCountAdapter adapter;
    private ArrayList<OrderSkuCount> orderSkuCounts;
    /**
     * Action type from the caller, as chosen in MyPublishListActivity.handleSkuAction: 1 scan, 2
     * end, 3 cancel, 4 payment detail; 0 when the extra is missing.
     */
    int type;
    private String movementName;

    LoadingDialog loadingDialog;

    static void scanTicket(OrderSkuCountActivity activity, OrderSkuCount count) {
        ScanTicketActivity.start(activity, "" + count.getActivityId(), "" + count.getSkuId(), 3);
    }

    /**
     * Asks before ending; the dialog's left-button listener receives the dialog and the sku.
     */
    static void confirmEnd(OrderSkuCountActivity activity, OrderSkuCount count) {
        ConfirmDialog dialog = new ConfirmDialog(activity, "确认活动结束?", 0);
        dialog.show();
        dialog.setOnLeftClickListener(new OrderSkuCountConfirmListener(activity, dialog, count));
    }

    static void cancelSku(OrderSkuCountActivity activity, OrderSkuCount count) {
        MovementCancelActivity.start(activity, 3, null, "" + count.getSkuId());
    }

    // Shows the loading dialog and asks the server to end the given sku.
    static void endSku(OrderSkuCountActivity activity, OrderSkuCount count) {
        activity.loadingDialog = LoadingDialog.show(activity);
        AppBootstrap.getInstance().getMovementApi()
                .endSku(count.getSkuId(), new OrderSkuCountEndCallback(activity),
                        new OrderSkuCountErrorCallback(activity), "OrderSkuCountActivity");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        orderSkuCounts = (ArrayList<OrderSkuCount>) intent.getSerializableExtra("orderSkuCounts");
        movementName = intent.getStringExtra("movementName");

        setContentView(R.layout.activity_order_sku_count);

        switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
        backButton = findViewById(R.id.layout_back_btn);
        listView = (ListView) findViewById(R.id.listView);
        movementNameView = (TextView) findViewById(R.id.txt_movement_name);

        backButton.setOnClickListener(new OrderSkuCountCloseListener(this));
        listView.setOnItemClickListener(new OrderSkuCountItemListener(this));
        UiHelper.setTextOrEmpty(movementName, movementNameView);

        // The list already arrived in the intent, so the switcher goes straight to content with no
        // loading state.
        switcher.showContent();

        adapter = new OrderSkuCountAdapter(this, orderSkuCounts);
        listView.setAdapter(adapter);
    }

    public static void start(Activity activity, int type, ArrayList<OrderSkuCount> orderSkuCounts,
            String movementName) {
        if (activity != null) {
            Intent intent = new Intent(activity, OrderSkuCountActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("orderSkuCounts", orderSkuCounts);
            intent.putExtra("movementName", movementName);

            activity.startActivityForResult(intent, 2);
            UiHelper.overrideTransition(activity, 2);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 3 is passed on. A RESULT_OK from it becomes this activity's own
        // result, which MyPublishListActivity turns into a reload when this screen closes.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && adapter != null) {
                setResult(Activity.RESULT_OK);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
