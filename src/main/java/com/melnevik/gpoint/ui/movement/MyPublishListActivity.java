/*
 * Lists the movements the user published in a swipe-menu list and routes actions on each movement:
 * scanning tickets, ending, cancelling and viewing payment details. handleSkuAction picks the sku
 * list for the action. It then reports that none exist, acts on the single sku directly, or opens
 * OrderSkuCountActivity to choose among several. Ending a sku goes through endSku, which keeps its
 * loading dialog in a field the callbacks can reach. Results from child screens with request codes
 * 2 or 3 reload the list.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.model.entity.OrderSkuCountEntityWrapper.OrderSkuCount;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.movement.pay.PayDetailActivity;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.UiHelper;
import com.zbar.lib.ScanTicketActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPublishListActivity extends BaseFragmentActivity {

    private View backButton;

    PagingNewListView pagingListView;
    private SwipeMenuListView swipeListView;
    MyPublishAdapter adapter;

    LoadingDialog loadingDialog;

    // Shows the loading dialog and asks the server to end the given sku.
    static void endSku(MyPublishListActivity activity, OrderSkuCount count) {
        activity.loadingDialog = LoadingDialog.show(activity);
        AppBootstrap.getInstance().getMovementApi()
                .endSku(count.getSkuId(), new MyPublishEndCallback(activity),
                        new PublishErrorCallback(activity), "MyPublishListActivity");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_my_publish);

        pagingListView = (PagingNewListView) findViewById(R.id.pagingListView);
        // The paged view's inner list is used as a SwipeMenuListView, so the layout must supply
        // one there or this cast fails.
        swipeListView = (SwipeMenuListView) pagingListView.getListView();
        backButton = findViewById(R.id.layout_back_btn);

        View emptyView = View.inflate(this, R.layout.view_publish_no_data, null);
        pagingListView.setEmptyView(emptyView);
        backButton.setOnClickListener(new PublishBackClickListener(this));
        pagingListView.setOnItemClickListener(new PublishItemClickListener(this));
        pagingListView.setDataSource(new PublishPagingLoader(this));
        swipeListView.a(new MyPublishSwipeCreator(this));
        swipeListView.a(new MyPublishSwipeItemListener(this));

        pagingListView.reload();
    }

    /**
     * type picks the action: 1 scan, 2 end, 3 cancel, 4 payment detail. Any other value leaves
     * skuList null and falls into the empty branch with the generic message.
     */
    public final void handleSkuAction(Movement movement, int type) {
        List<OrderSkuCount> skuList = null;
        switch (type) {
            case 1:
                skuList = movement.getQrCodeSku();
                break;
            case 2:
                skuList = movement.getEndSku();
                break;
            case 3:
                skuList = movement.getCancelSku();
                break;
            case 4:
                skuList = movement.getAllSku();
                break;
        }

        // A null list and an empty list are treated alike: a toast names the missing kind of
        // session. For example, type 3 with no cancellable skus shows the no-cancellable-sessions
        // text.
        if (skuList == null || skuList.size() == 0) {
            String message = "没有有效的活动场次";
            switch (type) {
                case 1:
                    message = "没有可扫描的活动场次";
                    break;
                case 2:
                    message = "没有可结束的活动场次";
                    break;
                case 3:
                    message = "没有可取消的活动场次";
                    break;
                case 4:
                    message = "没有支付详情";
                    break;
            }
            getApplicationContext();
            UiHelper.showToast(message);
        } else {
            // With exactly one sku the action runs on it at once, except that ending first asks
            // for confirmation. The dialog's left-button listener receives the dialog and the sku.
            if (skuList.size() == 1) {
                switch (type) {
                    case 1: {
                        final OrderSkuCount sku = skuList.get(0);
                        ScanTicketActivity.start(this, sku.getActivityId() + "",
                                sku.getSkuId() + "", -1);
                        break;
                    }
                    case 2: {
                        final OrderSkuCount sku = skuList.get(0);
                        final ConfirmDialog dialog = new ConfirmDialog(this, "确认活动结束?", 0);
                        dialog.show();
                        dialog.setOnLeftClickListener(new MyPublishCancelClickListener(this, dialog, sku));
                        break;
                    }
                    case 3: {
                        final OrderSkuCount sku = skuList.get(0);
                        MovementCancelActivity.start(this, 3, null, sku.getSkuId() + "");
                        break;
                    }
                    case 4: {
                        final OrderSkuCount sku = skuList.get(0);
                        PayDetailActivity.start(this, sku.getSkuId() + "");
                        break;
                    }
                }
            } else {
                // Two or more skus open the chooser with the same type, using request code 2. The
                // cast needs the movement's list to be an ArrayList so it can go into the intent
                // extra.
                OrderSkuCountActivity.start(this, type,
                        (ArrayList<OrderSkuCount>) skuList, movement.getName());
            }
        }
    }

    public static void start(final Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyPublishListActivity.class);
            // NEW_TASK is needed only when starting from a context that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            UiHelper.overrideTransition(context, 2);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Codes 2 and 3 are handled the same way: a RESULT_OK reloads the list, for instance when
        // OrderSkuCountActivity, started with code 2, passes on a successful child result. The
        // adapter check skips the reload until an adapter has been assigned.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && adapter != null) {
                pagingListView.reload();
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && adapter != null) {
                pagingListView.reload();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
