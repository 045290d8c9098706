/*
 * Extends RestResponseBase so that an AclinkLogListResponse can be carried as the response
 * payload, held in one field.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkLogListResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.aclink.rest.aclink.AclinkLogListResponse}<br>
 * </p>
 */
public class AclinkReceiveAclinkLogRestResponse extends RestResponseBase {
	/**
	 * The public field and the accessor pair refer to the same value, so setting it either way
	 * replaces the previous payload.
	 */
	public AclinkLogListResponse response;

	public AclinkLogListResponse getResponse() {
	return response;
	}

	public void setResponse(AclinkLogListResponse response) {
	this.response = response;
	}

}
