/*
 * Describes one binding between a card and a user: card id, user id and name, organisation names,
 * a binding status byte and a phone, exposed through pass-through accessors with a JSON toString
 * via StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class UserBindingDTO {
	public Long cardId;
	public Long userId;
	public String userName;
	/**
	 * orgNames is a single String rather than a list, so any joining of several names happens
	 * before it is set.
	 */
	public String orgNames;
	public Byte bindingStatus;
	public String phone;
	public Long getCardId() {
		return cardId;
	}
	public Long getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public String getOrgNames() {
		return orgNames;
	}
	public Byte getBindingStatus() {
		return bindingStatus;
	}
	public String getPhone() {
		return phone;
	}
	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setOrgNames(String orgNames) {
		this.orgNames = orgNames;
	}
	public void setBindingStatus(Byte bindingStatus) {
		this.bindingStatus = bindingStatus;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
