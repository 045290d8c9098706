/*
 * Carries the inputs of a delivery order action: order number, mall, user, target delivery status
 * and a handle type.
 */
package com.taltevo.rest.delivery;

public class DeliveryOrderCommand {
	public String orderNo;
	public String mallId;
	public String userId;
	public String deliveryStatus;
	/**
	 * handleType is a boxed Byte, so it may be null and can hold only values from -128 to 127.
	 * deliveryStatus, by contrast, is kept as a String.
	 */
	public Byte handleType;

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public Byte getHandleType() {
		return handleType;
	}

	public String getMallId() {
		return mallId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setHandleType(Byte handleType) {
		this.handleType = handleType;
	}

	public void setMallId(String mallId) {
		this.mallId = mallId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
