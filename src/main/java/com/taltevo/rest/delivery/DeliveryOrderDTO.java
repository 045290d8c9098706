/*
 * Holds one delivery order with its shop, buyer and merchant contact details, address, order
 * detail, buyer message and the scheduled, arrival and receive times. It has plain getters and
 * setters and no logic of its own.
 */
package com.taltevo.rest.delivery;

public class DeliveryOrderDTO {
	public String orderNo;
	public String shopName;
	public String shopNo;
	public String orderDetail;
	public String buyerNickName;
	/**
	 * Phone numbers are Strings, so leading zeros and symbols such as a plus sign survive
	 * unchanged.
	 */
	public String buyerPhone;
	public String merchantPhone;
	public String address;
	/**
	 * The three time fields are Strings with no parsing or format check here, so their format is
	 * whatever the sender put in.
	 */
	public String scheduledTime;
	public String buyerMsg;
	public String arrivalTime;
	public String receiveTime;
	/**
	 * paymentNo is the only non-String field. As a boxed Integer it may be null, and it cannot
	 * hold a value above 2147483647.
	 */
	public Integer paymentNo;

	public String getAddress() {
		return address;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public String getBuyerMsg() {
		return buyerMsg;
	}

	public String getBuyerNickName() {
		return buyerNickName;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public String getMerchantPhone() {
		return merchantPhone;
	}

	public String getOrderDetail() {
		return orderDetail;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public Integer getPaymentNo() {
		return paymentNo;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public String getScheduledTime() {
		return scheduledTime;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopNo() {
		return shopNo;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setBuyerMsg(String buyerMsg) {
		this.buyerMsg = buyerMsg;
	}

	public void setBuyerNickName(String buyerNickName) {
		this.buyerNickName = buyerNickName;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public void setMerchantPhone(String merchantPhone) {
		this.merchantPhone = merchantPhone;
	}

	public void setOrderDetail(String orderDetail) {
		this.orderDetail = orderDetail;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPaymentNo(Integer paymentNo) {
		this.paymentNo = paymentNo;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setScheduledTime(String scheduledTime) {
		this.scheduledTime = scheduledTime;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}

}
