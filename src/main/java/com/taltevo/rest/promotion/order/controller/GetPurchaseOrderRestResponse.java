/*
 * Carries a PurchaseOrderDTO payload on a RestResponseBase reply through a public field and a
 * plain getter and setter.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.PurchaseOrderDTO;

public class GetPurchaseOrderRestResponse extends RestResponseBase {

	public PurchaseOrderDTO response;

	public PurchaseOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PurchaseOrderDTO response) {
		this.response = response;
	}
	
}
