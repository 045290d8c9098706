/*
 * Holds one message to send: a sender login, a destination channel type and token, a delivery
 * option, an app id, a MessageDTO body and a context string. Unlike its neighbours it defines no
 * toString, so it prints in the default Object form.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.messaging.MessageDTO;

public class AmalgamationMessageDTO {
	public String	senderLogin;
	public String	dstChannelType;
	public String	dstChannelToken;
	/**
	 * deliveryOption and appId are primitives, so when never set they read as 0, not null.
	 */
	public int		deliveryOption;
    public long appId;
    public MessageDTO message;
    public String context;
    public String getSenderLogin() {
		return senderLogin;
	}
	public String getDstChannelType() {
		return dstChannelType;
	}
	public String getDstChannelToken() {
		return dstChannelToken;
	}
	public int getDeliveryOption() {
		return deliveryOption;
	}
	public long getAppId() {
		return appId;
	}
	public MessageDTO getMessage() {
		return message;
	}
	public String getContext() {
		return context;
	}
	public void setSenderLogin(String senderLogin) {
		this.senderLogin = senderLogin;
	}
	public void setDstChannelType(String dstChannelType) {
		this.dstChannelType = dstChannelType;
	}
	public void setDstChannelToken(String dstChannelToken) {
		this.dstChannelToken = dstChannelToken;
	}
	public void setDeliveryOption(int deliveryOption) {
		this.deliveryOption = deliveryOption;
	}
	public void setAppId(long appId) {
		this.appId = appId;
	}
	public void setMessage(MessageDTO message) {
		this.message = message;
	}
	public void setContext(String context) {
		this.context = context;
	}
}
