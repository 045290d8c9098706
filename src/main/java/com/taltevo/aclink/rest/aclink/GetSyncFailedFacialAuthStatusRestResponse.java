/*
 * Response envelope whose single Byte payload is boxed, so it may be null, and sits alongside
 * whatever RestResponseBase carries.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetSyncFailedFacialAuthStatusRestResponse extends RestResponseBase {
	public Byte response;

	public GetSyncFailedFacialAuthStatusRestResponse() {
	}

	public Byte getResponse() {
		return this.response;
	}

	public void setResponse(Byte response) {
		this.response = response;
	}

}
