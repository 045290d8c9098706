/*
 * Response envelope extending RestResponseBase that carries a
 * ListCheckContractIsProduceBillResponse in its public response field, the same payload type that
 * CheckContractIsProduceBillRestResponse uses.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListCheckContractIsProduceBillResponse;

public class BatchDeleteBillFromContractRestResponse extends RestResponseBase{
	public ListCheckContractIsProduceBillResponse response;

	public ListCheckContractIsProduceBillResponse getResponse() {
		return response;
	}

	public void setResponse(ListCheckContractIsProduceBillResponse response) {
		this.response = response;
	}
}
