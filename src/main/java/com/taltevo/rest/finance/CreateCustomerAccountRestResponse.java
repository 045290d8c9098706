/*
 * Returns the created CustomerAccountDTO inside the RestResponseBase envelope.
 * CreateOrUpdateBankAccountCommand uses the same DTO type for the entries in its list.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class CreateCustomerAccountRestResponse extends RestResponseBase {

	
	public CustomerAccountDTO response;

	public CreateCustomerAccountRestResponse() {
	}


	public CustomerAccountDTO getResponse() {
		return response;
	}


	public void setResponse(CustomerAccountDTO response) {
		this.response = response;
	}
}
