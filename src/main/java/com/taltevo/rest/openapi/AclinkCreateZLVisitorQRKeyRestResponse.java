/*
 * Pairs the RestResponseBase envelope with a CreateZLVisitorQRKeyResponse payload held in a single
 * field.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CreateZLVisitorQRKeyResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.aclink.rest.aclink.CreateZLVisitorQRKeyResponse}<br>
 * </p>
 */
public class AclinkCreateZLVisitorQRKeyRestResponse extends RestResponseBase {
	/**
	 * Public, so callers can read or write it without the accessors; defaults to null.
	 */
	public CreateZLVisitorQRKeyResponse response;

	public CreateZLVisitorQRKeyResponse getResponse() {
	return response;
	}

	public void setResponse(CreateZLVisitorQRKeyResponse response) {
	this.response = response;
	}

}
