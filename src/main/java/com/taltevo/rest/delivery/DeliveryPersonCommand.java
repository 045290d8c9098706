/*
 * Carries a delivery person's id, name and phone, together with a namespaceId and a userId.
 */
package com.taltevo.rest.delivery;

public class DeliveryPersonCommand {
	/**
	 * The id is a String while namespaceId is an Integer. Both are reference types, so an unset
	 * one stays null.
	 */
	public String id;
	public String deliveryName;
	public String deliveryPhone;
	public Integer namespaceId;
	public String userId;

	public String getDeliveryName() {
		return deliveryName;
	}

	public String getDeliveryPhone() {
		return deliveryPhone;
	}

	public String getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getUserId() {
		return userId;
	}

	public void setDeliveryName(String deliveryName) {
		this.deliveryName = deliveryName;
	}

	public void setDeliveryPhone(String deliveryPhone) {
		this.deliveryPhone = deliveryPhone;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
