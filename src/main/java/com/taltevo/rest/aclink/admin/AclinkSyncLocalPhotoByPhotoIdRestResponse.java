/*
 * Wraps a SyncLocalPhotoByPhotoIdResponse in a RestResponseBase reply through one public response
 * field with a plain getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.SyncLocalPhotoByPhotoIdResponse;

public class AclinkSyncLocalPhotoByPhotoIdRestResponse extends RestResponseBase {
	public SyncLocalPhotoByPhotoIdResponse response;

	public SyncLocalPhotoByPhotoIdResponse getResponse() {
		return response;
	}

	public void setResponse(SyncLocalPhotoByPhotoIdResponse response) {
		this.response = response;
	}
}
