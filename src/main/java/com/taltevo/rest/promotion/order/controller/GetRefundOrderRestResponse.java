/*
 * Carries a RefundOrderDTO payload on a RestResponseBase reply. The accessors do no copying or
 * validation.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.RefundOrderDTO;

public class GetRefundOrderRestResponse extends RestResponseBase {

	public RefundOrderDTO response;

	public RefundOrderDTO getResponse() {
		return response;
	}

	public void setResponse(RefundOrderDTO response) {
		this.response = response;
	}
	
}
