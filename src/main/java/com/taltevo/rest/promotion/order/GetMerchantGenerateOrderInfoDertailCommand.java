/*
 * Request holder for one order's detail, keyed by a boxed order id and a primitive orderType that
 * reads 0 when unset.
 */
package com.taltevo.rest.promotion.order;

public class GetMerchantGenerateOrderInfoDertailCommand {
	
		public Long orderId;
		public int orderType;
		public Long getOrderId() {
			return orderId;
		}
		public void setOrderId(Long orderId) {
			this.orderId = orderId;
		}
		public int getOrderType() {
			return orderType;
		}
		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}
}
