/*
 * Carries a PurchaseOrderCommandResponse payload in a RestResponseBase reply. No constructor
 * assigns the field, so it stays null until it is set.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.PurchaseOrderCommandResponse;

public class CreatePurchaseOrderRestResponse extends RestResponseBase {

	public PurchaseOrderCommandResponse response;

	public PurchaseOrderCommandResponse getResponse() {
		return response;
	}

	public void setResponse(PurchaseOrderCommandResponse response) {
		this.response = response;
	}

}
