/*
 * Reply listing the available payment methods, with a URL for committing the order and one for
 * querying its payment status.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

public class ListClientSupportPayMethodCommandResponse {
	
	private String orderCommitUrl;

	/**
	 * Names PayMethodDTO as the element type, which erasure removes from the runtime List; the
	 * list is null until set.
	 */
	@ItemType(PayMethodDTO.class)
	private List<PayMethodDTO> paymentMethods;
	
	private String orderPaymentStatusQueryUrl;

	public String getOrderPaymentStatusQueryUrl() {
		return orderPaymentStatusQueryUrl;
	}

	public void setOrderPaymentStatusQueryUrl(String orderPaymentStatusQueryUrl) {
		this.orderPaymentStatusQueryUrl = orderPaymentStatusQueryUrl;
	}

	public String getOrderCommitUrl() {
		return orderCommitUrl;
	}

	public void setOrderCommitUrl(String orderCommitUrl) {
		this.orderCommitUrl = orderCommitUrl;
	}

	public List<PayMethodDTO> getPaymentMethods() {
		return paymentMethods;
	}

	public void setPaymentMethods(List<PayMethodDTO> paymentMethods) {
		this.paymentMethods = paymentMethods;
	}
}
