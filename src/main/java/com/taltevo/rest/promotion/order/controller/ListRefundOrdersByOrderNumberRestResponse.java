/*
 * Holds a list of RefundOrderDTO as the reply payload. setResponse keeps the caller's list itself
 * rather than a copy, so later edits to it are visible here.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.RefundOrderDTO;

import java.util.List;

public class ListRefundOrdersByOrderNumberRestResponse extends RestResponseBase {

	public List<RefundOrderDTO> response;

	public List<RefundOrderDTO> getResponse() {
		return response;
	}

	public void setResponse(List<RefundOrderDTO> response) {
		this.response = response;
	}
	
}
