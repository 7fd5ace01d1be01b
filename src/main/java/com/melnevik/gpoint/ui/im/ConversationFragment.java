/*
 * Shows the message screen: two fixed system message rows with unread badges above a list of chat
 * conversations. onActivityCreated finds the badge views, wires the two rows and builds one
 * adapter over the shared conversations list. onResume calls refresh, which rebuilds that list
 * from the chat SDK's conversations, sorts it with PairTimeComparator and notifies the adapter. It
 * then asks the data store for the system counts and writes them into the badges. refresh does
 * nothing until onActivityCreated has created the adapter.
 */
package com.melnevik.gpoint.ui.im;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.cache.ImUserCache;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.SystemNumCountEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message list: the two system message rows (activity and order messages, with their unread
 * counts) over the private conversations, newest first.
 */
public class ConversationFragment extends BaseFragment {
    /**
     * Backing list of the adapter; refresh clears and refills this same instance, so the adapter
     * built once keeps reading it.
     */
    final List<EMConversation> conversations = new ArrayList<>();
    BaseAdapter adapter;
    /**
     * Badge views of the two system rows, found in onActivityCreated and written by the count
     * callback in refresh.
     */
    TextView movementMsgNum, orderMsgNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        movementMsgNum = (TextView) view.findViewById(R.id.txt_movement_msg_num);
        orderMsgNum = (TextView) view.findViewById(R.id.txt_order_msg_num);
        view.findViewById(R.id.layout_movement_msg).setOnClickListener(new MovementMsgClickListener(this));
        view.findViewById(R.id.layout_order_msg).setOnClickListener(new OrderMsgClickListener(this));
        ListView listView = (ListView) view.findViewById(R.id.listView);
        adapter = new BaseAdapter() {
            public int getCount() { return conversations.size(); }
            public Object getItem(int position) { return conversations.get(position); }
            public long getItemId(int position) { return position; }
            public View getView(int position, View row, ViewGroup parent) {
                // Rows handed back by the list view are reused, so every field below is set again
                // for the current conversation.
                if (row == null) row = View.inflate(parent.getContext(), R.layout.item_conversation, null);
                EMConversation conversation = conversations.get(position);
                // Name and header image are filled by ImUserCache, which is also given this
                // adapter.
                ImUserCache.loadUserInfo(getActivity(), conversation.getUserName(), (TextView) row.findViewById(R.id.txt_name),
                        (ImageView) row.findViewById(R.id.iv_header), this);
                ((TextView) row.findViewById(R.id.txt_msg)).setText(conversation.getLastMessage().getText());
                ((TextView) row.findViewById(R.id.txt_time)).setText(DateFormatUtils.formatMonthDay(conversation.getLastMessage().getMsgTime()));
                // The badge shows the unread count and is hidden at zero.
                showCount((TextView) row.findViewById(R.id.txt_num), conversation.getUnreadMsgCount());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ConversationClickListener(this, getString(R.string.Cant_chat_with_yourself)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the list and counts are current whenever the screen comes
        // back to the front.
        refresh();
    }

    /**
     * Writes the count and shows the view only above zero; e.g. 3 shows "3", while 0 or a negative
     * count sets GONE, so the badge takes no space.
     */
    static void showCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the conversations with messages, sorted by their last message time, and the unread
     * counts of the system messages.
     */
    public void refresh() {
        // refresh is public and may be called before onActivityCreated has built the adapter; such
        // a call is ignored.
        if (adapter == null) return;
        List<Pair<Long, EMConversation>> pairs = new ArrayList<>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // Only conversations holding messages are listed, since the sort key and each row read
            // the last message.
            if (conversation.getMsgCount() != 0)
                pairs.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
        }
        // Each pair carries the last message time as the key for PairTimeComparator.
        Collections.sort(pairs, new PairTimeComparator(this));
        // The list is cleared only after sorting and refilled before the adapter is notified.
        conversations.clear();
        for (Pair<Long, EMConversation> pair : pairs) conversations.add(pair.second);
        adapter.notifyDataSetChanged();
        AppBootstrap.getInstance().getDataStore().getSystemNumCount(new ResponseCallback<SystemNumCountEntityWrapper>() {
            public void onSuccess(SystemNumCountEntityWrapper wrapper) {
                // The response can arrive after the fragment's view is gone; this check keeps the
                // badges of a destroyed view from being written.
                if (getView() == null) return;
                showCount(movementMsgNum, wrapper.getResult().getActivitymsgcount());
                showCount(orderMsgNum, wrapper.getResult().getOrdermsgcount());
            }
            // An error leaves both badges as they were.
            public void onError(String message) {
            }
        });
    }
}
