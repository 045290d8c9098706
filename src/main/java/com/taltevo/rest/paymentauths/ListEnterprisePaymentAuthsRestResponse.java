/*
 * Extends RestResponseBase with a list of EnterprisePaymentAuthsDTO; the list is held by
 * reference, so callers share it with the response object.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListEnterprisePaymentAuthsRestResponse extends RestResponseBase {

	private List<EnterprisePaymentAuthsDTO> response;

	public ListEnterprisePaymentAuthsRestResponse() {
	}

	public List<EnterprisePaymentAuthsDTO> getResponse() {
		return response;
	}

	public void setResponse(List<EnterprisePaymentAuthsDTO> response) {
		this.response = response;
	}

}
