/*
 * Wraps the AccountCodeDTO from account code creation in the shared RestResponseBase envelope,
 * through the public response field or its getter and setter.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class CreateAccountCodeRestResponse extends RestResponseBase {

	
	public AccountCodeDTO response;

	public CreateAccountCodeRestResponse() {
	}


	public AccountCodeDTO getResponse() {
		return response;
	}


	public void setResponse(AccountCodeDTO response) {
		this.response = response;
	}
	

	
}
