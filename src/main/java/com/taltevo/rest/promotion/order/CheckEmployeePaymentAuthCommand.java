/*
 * Carries an order id and a list of coupon ids as the input to an employee payment authorisation
 * check; both start as null.
 */
package com.taltevo.rest.promotion.order;

import java.util.List;

public class CheckEmployeePaymentAuthCommand {
	
	public Long orderId;
	
	public List<Long> coupons;

	public List<Long> getCoupons() {
		return coupons;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setCoupons(List<Long> coupons) {
		this.coupons = coupons;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

}
