/*
 * Wraps a ThirdPartCustomConfigResponse in the response field of a RestResponseBase, so the shared
 * envelope fields and the payload arrive together.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ThirdPartCustomConfigRestResponse extends RestResponseBase {

	public ThirdPartCustomConfigResponse response;

	public ThirdPartCustomConfigResponse getResponse() {
		return response;
	}

	public void setResponse(ThirdPartCustomConfigResponse response) {
		this.response = response;
	}

}
