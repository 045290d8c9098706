/*
 * Serializable record of one order as listed for invoicing: order number, parking name, amount and
 * creation time, each held in a public field with a plain getter and setter.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InvoicedOrderDTO implements Serializable {
	/**
	 * Keep this value fixed. A new value makes instances serialized under the old one fail to
	 * deserialize, and Java reads it whatever its access modifier.
	 */
	public static final long serialVersionUID = 4995424892464034251L;
	public Long orderNo;
    public String parkingName;
    /**
     * BigDecimal keeps scale, so 10.0 and 10.00 are unequal under equals; compare amounts with
     * compareTo.
     */
    public BigDecimal amount;
    public Timestamp createTime;
    
	public BigDecimal getAmount() {
		return amount;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public Long getOrderNo() {
		return orderNo;
	}
	public String getParkingName() {
		return parkingName;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}
	public void setParkingName(String parkingName) {
		this.parkingName = parkingName;
	}
}
