/*
 * Request holder carrying a single boxed order id, null until set.
 */
package com.taltevo.rest.promotion.order;

public class GetMerchantOrderCommand {
    public Long orderId;

    public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
}
