/*
 * Pairs the RestResponseBase envelope with a CreateAccountPeriodDTO payload, read and written
 * through the public response field or its getter and setter.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class CreateAccountPeriodRestResponse extends RestResponseBase {

	
	public CreateAccountPeriodDTO response;

	public CreateAccountPeriodRestResponse() {
	}


	public CreateAccountPeriodDTO getResponse() {
		return response;
	}


	public void setResponse(CreateAccountPeriodDTO response) {
		this.response = response;
	}

	
	
}
