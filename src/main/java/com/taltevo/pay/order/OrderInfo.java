/*
 * Plain holder for one order: its id and business-system id, business order number, account code,
 * order type and payment status as Integer codes, amount, expiration in milliseconds and creation
 * time.
 */
package com.taltevo.pay.order;

import java.sql.Timestamp;

public class OrderInfo {
	private Long id;
	private Long bizSystemId;
	private String bizOrderNum;
	private String accountCode;
	/**
	 * Order type and payment status stay raw Integer codes; mapping them to enums is left to
	 * callers.
	 */
	private Integer orderType;
	private Long amount;
	/**
	 * A millisecond count; this class does not fix whether it is a duration or a point in time.
	 */
	private Long expirationMillis;
	private Integer paymentStatus;
	private Timestamp createTime;
	public String getBizOrderNum() {
		return bizOrderNum;
	}
	public void setBizOrderNum(String bizOrderNum) {
		this.bizOrderNum = bizOrderNum;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getBizSystemId() {
		return bizSystemId;
	}
	public void setBizSystemId(Long bizSystemId) {
		this.bizSystemId = bizSystemId;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public Integer getOrderType() {
		return orderType;
	}
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	public Long getAmount() {
		return amount;
	}
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	public Long getExpirationMillis() {
		return expirationMillis;
	}
	public void setExpirationMillis(Long expirationMillis) {
		this.expirationMillis = expirationMillis;
	}
	public Integer getPaymentStatus() {
		return paymentStatus;
	}
	public void setPaymentStatus(Integer paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	/**
	 * Returns the stored Timestamp, which is mutable, so changes made through it alter this order.
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
