/*
 * Request holder pairing an order id with a list of Long coupon ids, stored as the caller's
 * reference.
 */
package com.taltevo.rest.promotion.order;

import java.util.List;

public class GetBusinessPayMethodCommand {
	
	public Long orderId;
	public List<Long> coupons;
	
	public List<Long> getCoupons() {
		return coupons;
	}

	public void setCoupons(List<Long> coupons) {
		this.coupons = coupons;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}


}
