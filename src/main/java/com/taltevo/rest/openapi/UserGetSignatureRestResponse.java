package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetSignatureResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.user.GetSignatureResponse}<br>
 * </p>
 */
public class UserGetSignatureRestResponse extends RestResponseBase {
	/**
	 * Signature payload; the accessors expose the same reference, with no copying.
	 */
	public GetSignatureResponse response;

	public GetSignatureResponse getResponse() {
	return response;
	}

	public void setResponse(GetSignatureResponse response) {
	this.response = response;
	}

}
