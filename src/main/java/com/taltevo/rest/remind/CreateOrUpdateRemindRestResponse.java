/*
 * Carries a Long result in the response property of a RestResponseBase subclass, and it stays null
 * until setResponse is called.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class CreateOrUpdateRemindRestResponse extends RestResponseBase {
	private Long response;

	public Long getResponse() {
		return response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}
    
}
