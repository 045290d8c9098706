/*
 * Response holder returning PayMethodDTO entries together with the order's amount, order id and
 * merchant id.
 */
package com.taltevo.rest.promotion.order;

import java.util.List;

public class GetBusinessPayMethodResponse {

	public List<PayMethodDTO> payMethod;
	/**
	 * Boxed Long, so an amount never set stays null rather than 0.
	 */
	public Long amount;
	public Long orderId;
	public Long merchantId;
	
	public List<PayMethodDTO> getPayMethod() {
		return payMethod;
	}
	public void setPayMethod(List<PayMethodDTO> payMethod) {
		this.payMethod = payMethod;
	}
	public Long getAmount() {
		return amount;
	}
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
}
