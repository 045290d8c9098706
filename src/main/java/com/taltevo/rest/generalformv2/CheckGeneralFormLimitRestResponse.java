/*
 * Wraps a CheckGeneralFormLimitResponse as the response payload of a RestResponseBase subclass.
 * The explicit constructor only calls super, so the payload starts null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

public class CheckGeneralFormLimitRestResponse extends RestResponseBase{
	public CheckGeneralFormLimitResponse response;

	public CheckGeneralFormLimitRestResponse() {
		super();
	}

	public CheckGeneralFormLimitResponse getResponse() {
		return response;
	}

	public void setResponse(CheckGeneralFormLimitResponse response) {
		this.response = response;
	}
	
}
