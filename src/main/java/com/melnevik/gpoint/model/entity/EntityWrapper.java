package com.melnevik.gpoint.model.entity;

/**
 * Base of every response wrapper: msgCode (100 on success) and the server's message.
 */
public class EntityWrapper implements java.io.Serializable {
	/**
	 * Compare with 100 before reading a subclass's result. It is 0 when the reply omits it.
	 */
	private int msgCode;
	private String message;

	public int getMsgCode() {
		return msgCode;
	}

	public String getMessage() {
		return message;
	}
}
