/*
 * Wraps a PreOrderDTO as the payload of a RestResponseBase reply to the sign-up order request.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class CreateSignupOrderV3RestResponse extends RestResponseBase {

	public PreOrderDTO response;
	
	public CreateSignupOrderV3RestResponse() {
		
	}

	public PreOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PreOrderDTO response) {
		this.response = response;
	}
}
