/*
 * Wraps a ListPhotoSyncResultResponse in a RestResponseBase reply through one public response
 * field with a plain getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListPhotoSyncResultResponse;

public class AclinkListPhotoSyncResultRestResponse extends RestResponseBase {
	public ListPhotoSyncResultResponse response;

	public ListPhotoSyncResultResponse getResponse() {
		return response;
	}

	public void setResponse(ListPhotoSyncResultResponse response) {
		this.response = response;
	}
}
