// Stand-in for the Easemob chat SDK: the messages exchanged with one user, kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String userName) { this.userName = userName; }

    public String getUserName() { return userName; }
    /**
     * Always Chat in this stub, unlike the Easemob SDK, whose conversations can also be group
     * chats or chat rooms, so isGroup is always false here.
     */
    public EMConversationType getType() { return EMConversationType.Chat; }
    public boolean isGroup() { return getType() != EMConversationType.Chat; }
    public synchronized int getMsgCount() { return messages.size(); }
    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }
    public synchronized EMMessage getLastMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }
    public synchronized void addMessage(EMMessage message) { messages.add(message); }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) if (m.unread) n++;
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.unread = false;
    }
}
