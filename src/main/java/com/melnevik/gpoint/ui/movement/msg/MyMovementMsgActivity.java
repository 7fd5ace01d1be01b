/*
 * Paged screen of system messages. onCreate sets the title, back button and empty view, registers
 * the activity as the paging list's data source and reloads it. loadPage asks the data store for
 * one page of the type from getMsgType, tagged with the class's simple name, and hands the result
 * or error to the list's callback; createAdapter shows each message's content and send time.
 * getMsgType and getTitleResId are the hooks a subclass overrides to show another kind of message
 * on the same screen.
 */
package com.melnevik.gpoint.ui.movement.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.MySystemMsgEntityWrapper;
import com.melnevik.gpoint.model.entity.MySystemMsgEntityWrapper.MySystemMsgEntity.MySystemMsg;
import com.melnevik.gpoint.model.entity.Paging;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.NoDataView;
import com.melnevik.gpoint.ui.widget.pagingListVIew.DataCallback;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingDataSource;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

/**
 * 活动小秘书: the system messages about movements and the account (type 2), newest first; the
 * server marks them read once listed.
 */
public class MyMovementMsgActivity extends BaseActivity implements PagingDataSource<MySystemMsg> {

    /**
     * Message type sent to the server; package-private so a subclass in this package can override
     * it, as MyOrderMsgActivity does with 1.
     */
    int getMsgType() {
        return 2;
    }

    int getTitleResId() {
        return R.string.msg_movement_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        ((TextView) findViewById(R.id.txt_title)).setText(getTitleResId());
        findViewById(R.id.layout_back_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { finish(); }
        });
        PagingNewListView pagingListView = (PagingNewListView) findViewById(R.id.pagingListView);
        // Shown in place of the list when it has no items.
        pagingListView.setEmptyView(new NoDataView(this, getString(R.string.msg_empty)).getView());
        pagingListView.setDataSource(this);
        pagingListView.reload();
    }

    @Override
    public void loadPage(Paging page, final DataCallback callback) {
        AppBootstrap.getInstance().getDataStore().getSystemMessages(page, getMsgType(), new ResponseCallback<MySystemMsgEntityWrapper>() {
            public void onSuccess(MySystemMsgEntityWrapper wrapper) { callback.onSuccess(wrapper.getResult().getData()); }
            public void onError(String message) { callback.onFailure(message); }
        }, getClass().getSimpleName());
    }

    @Override
    public BaseAdapter createAdapter(final List<MySystemMsg> messages) {
        return new BaseAdapter() {
            public int getCount() { return messages.size(); }
            public Object getItem(int position) { return messages.get(position); }
            public long getItemId(int position) { return position; }
            public View getView(int position, View row, ViewGroup parent) {
                // Reused rows get both texts set again; a null content or time clears the view
                // instead of keeping an earlier row's text.
                if (row == null) row = View.inflate(parent.getContext(), R.layout.item_system_msg, null);
                MySystemMsg msg = messages.get(position);
                UiHelper.setTextOrEmpty(msg.getContent(), (TextView) row.findViewById(R.id.txt_content));
                UiHelper.setTextOrEmpty(msg.getSendTime(), (TextView) row.findViewById(R.id.txt_time));
                return row;
            }
        };
    }

    /**
     * Both the back button view and the default back key end in finish, so the back slide (type 1)
     * plays on each exit.
     */
    @Override
    public void finish() {
        super.finish();
        UiHelper.overrideTransition(this, 1);
    }

    /**
     * Opens the screen with the forward slide (type 2); a static method is not inherited for
     * another class's intent, so a subclass needs its own launch.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyMovementMsgActivity.class));
        UiHelper.overrideTransition(activity, 2);
    }
}
