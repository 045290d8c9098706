/*
 * Binds a ListUserAuthResponse payload to the RestResponseBase envelope through one field and its
 * accessors.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListUserAuthResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.aclink.rest.aclink.ListUserAuthResponse}<br>
 * </p>
 */
public class AclinkListUserAuthRestResponse extends RestResponseBase {
	/**
	 * Left null when nothing is set; getResponse returns the stored reference unchanged.
	 */
	public ListUserAuthResponse response;

	public ListUserAuthResponse getResponse() {
	return response;
	}

	public void setResponse(ListUserAuthResponse response) {
	this.response = response;
	}

}
