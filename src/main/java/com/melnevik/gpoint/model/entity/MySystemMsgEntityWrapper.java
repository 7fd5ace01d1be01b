/*
 * Models a page of system messages. The wrapper's result holds a total count and a list of
 * MySystemMsg records, each a flat set of ids, int codes and text with getters and setters.
 * Nothing here fills, sorts or checks the list, and nothing ties totalSize to the list's size.
 */
package com.melnevik.gpoint.model.entity;

import java.util.List;

public class MySystemMsgEntityWrapper extends EntityWrapper {
	private MySystemMsgEntity result;

	public void setResult(MySystemMsgEntity result) {
		this.result = result;
	}

	public MySystemMsgEntity getResult() {
		return result;
	}

	public static class MySystemMsgEntity {
		/**
		 * Kept apart from data, and setting one never updates the other, so callers must not
		 * assume that totalSize equals data.size().
		 */
		private int totalSize;
		private List<MySystemMsg> data;

		public void setTotalSize(int totalSize) {
			this.totalSize = totalSize;
		}

		public void setData(List<MySystemMsg> data) {
			this.data = data;
		}

		public int getTotalSize() {
			return totalSize;
		}

		public List<MySystemMsg> getData() {
			return data;
		}

		/**
		 * This class is static nested, so records can be built without an enclosing
		 * MySystemMsgEntity instance.
		 */
		public static class MySystemMsg {
			/**
			 * status, action, businessType and sendChannel are raw int codes; this class defines
			 * no constants or checks for them, and each reads 0 until set.
			 */
			private int status;
			private int systemMsgId;
			private String resultMsg;
			private int action;
			private String dataKey;
			private int businessType;
			private int sendChannel;
			private int fromUserId;
			private String content;
			/**
			 * sendTime is kept as unparsed text, so no format or ordering is checked here.
			 */
			private String sendTime;
			/**
			 * isRead is an int rather than a boolean, and this class gives its values no meaning;
			 * it defaults to 0.
			 */
			private int isRead;

			public int getIsRead() {
				return isRead;
			}

			public void setIsRead(int isRead) {
				this.isRead = isRead;
			}

			public int getAction() {
				return action;
			}

			public void setAction(int action) {
				this.action = action;
			}

			public void setDataKey(String dataKey) {
				this.dataKey = dataKey;
			}

			public void setFromUserId(int fromUserId) {
				this.fromUserId = fromUserId;
			}

			public void setBusinessType(int businessType) {
				this.businessType = businessType;
			}

			public void setSendChannel(int sendChannel) {
				this.sendChannel = sendChannel;
			}

			public void setSystemMsgId(int systemMsgId) {
				this.systemMsgId = systemMsgId;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public void setResultMsg(String resultMsg) {
				this.resultMsg = resultMsg;
			}

			public void setSendTime(String sendTime) {
				this.sendTime = sendTime;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public String getDataKey() {
				return dataKey;
			}

			public int getFromUserId() {
				return fromUserId;
			}

			public int getBusinessType() {
				return businessType;
			}

			public int getSendChannel() {
				return sendChannel;
			}

			public int getSystemMsgId() {
				return systemMsgId;
			}

			public String getContent() {
				return content;
			}

			public String getResultMsg() {
				return resultMsg;
			}

			public String getSendTime() {
				return sendTime;
			}

			public int getStatus() {
				return status;
			}
		}
	}

}
