/*
 * Response type that extends RestResponse and adds a UserAccountInfo payload in the response
 * field.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.rest.RestResponse;

public class GetUserAccountRestResponse extends RestResponse {
	
	/**
	 * response stays null until setResponse is called.
	 */
	public UserAccountInfo response;

	public GetUserAccountRestResponse() {
		super();
	}

	public UserAccountInfo getResponse() {
		return response;
	}

	public void setResponse(UserAccountInfo response) {
		this.response = response;
	}

	
	

}
