/*
 * Pairs a client-info map of string keys and values with a token string.
 */
package com.melnevik.gpoint.model.entity;

import java.util.HashMap;

public class RequestWrapper {

	/**
	 * The map is stored and returned by reference, not copied, so changes made by any holder show
	 * through this object.
	 */
	private HashMap<String, String> ClientInfo;
	private String token;

	public HashMap<String, String> getClientInfo() {
		return ClientInfo;
	}

	public void setClientInfo(HashMap<String, String> clientInfo) {
		this.ClientInfo = clientInfo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
