// Stand-in for the Easemob chat SDK's chat manager: no server. Login takes any non-empty user name
// (and any password); each user's conversations are kept in memory for the life of the process.
// sendMessage adds the message to the sender's conversation with its receiver and, received and
// unread, to the receiver's conversation with the sender; a login with unread messages raises the
// offline-message event, as the service does. Callbacks and events run on the calling thread.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<>();
    private String currentUser;

    public static EMChatManager getInstance() { return INSTANCE; }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(1, "user name is empty");
            return;
        }
        List<EMMessage> unread = new ArrayList<>();
        synchronized (this) {
            currentUser = userName;
            for (EMConversation c : mine().values())
                for (EMMessage m : c.getAllMessages()) if (m.unread) unread.add(m);
        }
        callback.onSuccess();
        if (!unread.isEmpty()) fire(EMNotifierEvent.Event.EventOfflineMessage, unread);
    }

    public void logout(EMCallBack callback) {
        synchronized (this) { currentUser = null; }
        if (callback != null) callback.onSuccess();
    }

    public synchronized String getCurrentUser() { return currentUser; }

    public void activityResumed() {}

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) { listeners.remove(listener); }

    /** The current user's conversations by the other user's name, in the order they began. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(mine());
    }

    public synchronized EMConversation getConversation(String userName) {
        return mine().computeIfAbsent(userName, EMConversation::new);
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        synchronized (this) {
            if (currentUser == null) {
                if (callback != null) callback.onError(2, "not logged in");
                return;
            }
            message.from = currentUser;
            getConversation(message.to).addMessage(message);
            conversations.computeIfAbsent(message.to, k -> new LinkedHashMap<>())
                    .computeIfAbsent(currentUser, EMConversation::new).addMessage(message.receivedCopy());
        }
        if (callback != null) callback.onSuccess();
        fire(EMNotifierEvent.Event.EventConversationListChanged, message);
    }

    private Map<String, EMConversation> mine() {
        return conversations.computeIfAbsent(currentUser == null ? "" : currentUser, k -> new LinkedHashMap<>());
    }

    private void fire(EMNotifierEvent.Event event, Object data) {
        Map<EMEventListener, List<EMNotifierEvent.Event>> copy;
        synchronized (this) { copy = new LinkedHashMap<>(listeners); }
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : copy.entrySet())
            if (e.getValue().contains(event)) e.getKey().onEvent(new EMNotifierEvent(event, data));
    }
}
