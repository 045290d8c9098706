/*
 * Extends RestResponseBase with one field that holds a PhotoStatusResponse as its payload.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.PhotoStatusResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.aclink.rest.aclink.PhotoStatusResponse}<br>
 * </p>
 */
public class AclinkGetPhotoSyncStatusRestResponse extends RestResponseBase {
	/**
	 * Holds the payload by reference; the setter stores exactly what it is given, including null.
	 */
	public PhotoStatusResponse response;

	public PhotoStatusResponse getResponse() {
	return response;
	}

	public void setResponse(PhotoStatusResponse response) {
	this.response = response;
	}

}
