/*
 * Extends RestResponseBase with a List of EnterprisePaymentAuthsDTO items, stored by reference and
 * null until setResponse is called, so callers share that list.
 */
package com.taltevo.rest.paymentauths;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class UpdateEnterprisePaymentAuthsRestResponse extends RestResponseBase {

	private List<EnterprisePaymentAuthsDTO> response;

	public UpdateEnterprisePaymentAuthsRestResponse() {
	}

	public List<EnterprisePaymentAuthsDTO> getResponse() {
		return response;
	}

	public void setResponse(List<EnterprisePaymentAuthsDTO> response) {
		this.response = response;
	}
	
}
