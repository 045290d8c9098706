/*
 * Wraps a RefundOrderCommandResponse as the reply payload. The getter and setter only read and
 * store the public field, with no checks.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.RefundOrderCommandResponse;

public class CreateRefundOrderRestResponse extends RestResponseBase {

	public RefundOrderCommandResponse response;

	public RefundOrderCommandResponse getResponse() {
		return response;
	}

	public void setResponse(RefundOrderCommandResponse response) {
		this.response = response;
	}
}
