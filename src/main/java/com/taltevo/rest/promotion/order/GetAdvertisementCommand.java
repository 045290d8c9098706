/*
 * Request holder naming a boxed order id and namespace id, either of which may stay null.
 */
package com.taltevo.rest.promotion.order;

public class GetAdvertisementCommand {

	public Long orderId;
	
	public Integer namespaceId;

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
}
