/*
 * Item click handler for the conversation list that records an analytics event on every tap and
 * opens ChatActivity for the tapped conversation. Group and chat room conversations pass their id
 * and a chat type. Single chats pass the peer's user id and, when one can be parsed, a ChatUser
 * from the first received message. A conversation whose name equals the logged-in user's name only
 * shows toastMessage.
 */
package com.melnevik.gpoint.ui.im;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoApplication;
import com.melnevik.gpoint.model.entity.ChatUser;
import com.melnevik.gpoint.util.Analytics;
import com.melnevik.gpoint.util.AnalyticsParam;

import java.util.Iterator;

final class ConversationClickListener implements AdapterView.OnItemClickListener {
    final ConversationFragment conversationFragment;
    final String toastMessage;

    ConversationClickListener(ConversationFragment conversationFragment, String toastMessage) {
        this.conversationFragment = conversationFragment;
        this.toastMessage = toastMessage;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Analytics.trackEvent(conversationFragment.getActivity(), "home_message", new AnalyticsParam("messageName", "私信"));

        // The item comes from the list's own adapter, so position already counts any header rows
        // that adapter wraps.
        EMConversation conversation = (EMConversation) parent.getAdapter().getItem(position);
        String username = conversation.getUserName();

        ChatUser chatUser = null;

        if (username.equals(DemoApplication.getInstance().getUserName()))
            Toast.makeText(conversationFragment.getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
        else {
            // 进入聊天页面
            Intent intent = new Intent(conversationFragment.getActivity(), ChatActivity.class);
            // chatType 3 marks a chat room and 2 any other group; both send the conversation name
            // as groupId.
            if (conversation.isGroup()) {
                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    intent.putExtra("chatType", 3);
                    intent.putExtra("groupId", username);

                } else {
                    intent.putExtra("chatType", 2);
                    intent.putExtra("groupId", username);
                }

            } else {

                if (conversation.getMsgCount() != 0) {
                    // Messages are scanned in the order getAllMessages returns them, and the first
                    // one with RECEIVE direction wins; if every message was sent, no ChatUser is
                    // attached.
                    Iterator<EMMessage> iterator = conversation.getAllMessages().iterator();
                    EMMessage emessage = null;

                    // 取第一条收到的消息
                    while (iterator.hasNext()) {
                        EMMessage next = iterator.next();
                        if (next.direct == EMMessage.Direct.RECEIVE) {
                            emessage = next;
                            break;
                        }
                    }
                    if (emessage != null)
                        chatUser = ChatLoginHelper.parseChatUser(emessage);
                }
                if (chatUser != null)
                    intent.putExtra("chatUser", chatUser);
                // userId is always set for single chats, with or without chatUser.
                intent.putExtra("userId", username);
            }

            conversationFragment.startActivity(intent);
        }
    }
}
