// Stand-in for the Easemob chat SDK: a text chat message with string attributes.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public Direct direct;
    String from, to;
    boolean unread;
    private final String text;
    private final long msgTime;
    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage(Direct direct, String text, long msgTime) {
        this.direct = direct;
        this.text = text;
        this.msgTime = msgTime;
    }

    /** A message to send to the user {@code to}; EMChatManager.sendMessage sets the sender. */
    public static EMMessage createTxtSendMessage(String text, String to) {
        EMMessage m = new EMMessage(Direct.SEND, text, System.currentTimeMillis());
        m.to = to;
        return m;
    }

    /** The receiver's copy of a sent message: received and unread, with the same sender, text, time and attributes. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(Direct.RECEIVE, text, msgTime);
        m.from = from;
        m.to = to;
        m.unread = true;
        m.attributes.putAll(attributes);
        return m;
    }

    public String getFrom() { return from; }
    public String getTo() { return to; }
    public String getText() { return text; }
    public long getMsgTime() { return msgTime; }
    public void setAttribute(String name, String value) { attributes.put(name, value); }
    /** The attribute's value, or null when the message has none of that name. */
    public String getStringAttribute(String name) { return attributes.get(name); }
}
