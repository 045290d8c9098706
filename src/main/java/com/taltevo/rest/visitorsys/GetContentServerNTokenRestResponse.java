/*
 * Wraps a ContentServerEnvDTO as the payload of the common REST response base type.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class GetContentServerNTokenRestResponse extends RestResponseBase  {
	public ContentServerEnvDTO response;

	public ContentServerEnvDTO getResponse() {
		return response;
	}

	public void setResponse(ContentServerEnvDTO response) {
		this.response = response;
	}

	
}
