/*
 * Response envelope extending RestResponseBase that carries a
 * ListCheckContractIsProduceBillResponse, a payload type BatchDeleteBillFromContractRestResponse
 * also uses; it is reached through the public field or its accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListCheckContractIsProduceBillResponse;

public class CheckContractIsProduceBillRestResponse extends RestResponseBase{
	public ListCheckContractIsProduceBillResponse response;

	public ListCheckContractIsProduceBillResponse getResponse() {
		return response;
	}

	public void setResponse(ListCheckContractIsProduceBillResponse response) {
		this.response = response;
	}
}
