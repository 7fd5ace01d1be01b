// Stand-in for the Easemob chat SDK's chat manager: no server. Login takes any non-empty user name
// (and any password); each user's conversations are kept in memory for the life of the process.
// sendMessage adds the message to the conversation with its receiver; deliverForTest hands in a
// message from another user as if it had arrived. Callbacks and events run on the calling thread.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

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
        synchronized (this) { currentUser = userName; }
        callback.onSuccess();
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
        }
        if (callback != null) callback.onSuccess();
        fire(EMNotifierEvent.Event.EventConversationListChanged, message);
    }

    /** Test hook: a message from message.getFrom() to the current user arrives. */
    public void deliverForTest(EMMessage message) {
        synchronized (this) {
            message.to = currentUser;
            message.unread = true;
            getConversation(message.from).addMessage(message);
        }
        fire(EMNotifierEvent.Event.EventNewMessage, message);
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
