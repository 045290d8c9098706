/*
 * Wraps a GetSyncTaskResultResponse in a RestResponseBase reply, and the public response field can
 * be read directly or through its getter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.GetSyncTaskResultResponse;

public class AclinkGetSyncTaskResultRestResponse extends RestResponseBase {

	public GetSyncTaskResultResponse response;

	public GetSyncTaskResultResponse getResponse() {
		return response;
	}

	public void setResponse(GetSyncTaskResultResponse response) {
		this.response = response;
	}
}
