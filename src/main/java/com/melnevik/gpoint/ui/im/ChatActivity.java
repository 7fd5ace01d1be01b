/*
 * Shows a one-to-one text chat. onCreate sets the title from the passed ChatUser or loads it
 * through ImUserCache, then binds the conversation to a list adapter and fills it with refresh.
 * Sending builds a text message tagged with the current member's nickname and avatar. On success
 * it clears the input and refreshes; on failure it toasts the error. New-message events rebuild
 * the list the same way. All list changes go through refresh on the UI thread, because the SDK
 * callbacks and events post back with runOnUiThread before touching views.
 */
package com.melnevik.gpoint.ui.im;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.cache.ImUserCache;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.ChatUser;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.util.UiHelper;

/**
 * Private chat with the user in the "userId" extra; "chatUser" (optional) names the peer. Sent
 * messages carry the sender's nickname and avatar, which the peer's conversation list reads.
 */
public class ChatActivity extends BaseActivity implements EMEventListener {
    String userId;
    EMConversation conversation;
    ArrayAdapter<EMMessage> adapter;
    EditText input;
    /** Voice level indicator and its frames, shown by ImageFrameHandler. */
    ImageView imageView;
    Drawable[] frames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        userId = getIntent().getStringExtra("userId");
        ChatUser chatUser = (ChatUser) getIntent().getSerializableExtra("chatUser");
        TextView title = (TextView) findViewById(R.id.txt_title);
        // Without a ChatUser the title is filled by the cache lookup for userId.
        if (chatUser != null) title.setText(chatUser.getUserName());
        else ImUserCache.loadUserInfo(this, userId, title, null, null);
        input = (EditText) findViewById(R.id.edt_msg);
        // The conversation is fetched once here and reused by every later refresh.
        conversation = EMChatManager.getInstance().getConversation(userId);
        adapter = new ArrayAdapter<EMMessage>(this, R.layout.item_chat_msg, R.id.txt_msg) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                EMMessage message = getItem(position);
                row.setText(message.getText());
                // Sent messages align right and received ones align left.
                row.setGravity(message.direct == EMMessage.Direct.SEND ? Gravity.RIGHT : Gravity.LEFT);
                return row;
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        findViewById(R.id.iv_back_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { back(v); }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            // Input is trimmed, so text of only spaces counts as empty and is not sent.
            public void onClick(View v) { send(input.getText().toString().trim()); }
        });
        refresh();
    }

    void send(String text) {
        if (TextUtils.isEmpty(text)) return;
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        Member me = AppState.getInstance().getMember();
        // With no current member, the message is sent without the nickName and avatarImg
        // attributes.
        if (me != null) {
            message.setAttribute("nickName", me.getNickname());
            message.setAttribute("avatarImg", me.getAvatarImg());
        }
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    // The input is cleared only after a successful send, so failed text stays for
                    // another try.
                    public void run() { input.setText(""); refresh(); }
                });
            }
            public void onError(final int code, final String error) {
                runOnUiThread(new Runnable() {
                    public void run() { UiHelper.showToast(error); }
                });
            }
            public void onProgress(int progress, String status) {
            }
        });
    }

    void refresh() {
        // Opening or refreshing the chat marks every message as read.
        conversation.markAllMessagesAsRead();
        // The adapter is cleared and refilled with the whole conversation, so no message is shown
        // twice.
        adapter.clear();
        adapter.addAll(conversation.getAllMessages());
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        runOnUiThread(new Runnable() {
            public void run() { refresh(); }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered only for new-message events, and only from onResume until
        // onStop.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        super.onStop();
    }
}
