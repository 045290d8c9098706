/*
 * Wraps a WeigenConfigQrResponse, imported from com.taltevo.aclink.rest.aclink.weigen, in the
 * RestResponseBase envelope, exposed through a public field and accessors.
 */
package com.taltevo.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.weigen.WeigenConfigQrResponse;

public class GetWeigenConfigQrRestResponse extends RestResponseBase {
	public WeigenConfigQrResponse response;

	public WeigenConfigQrResponse getResponse() {
		return response;
	}

	public void setResponse(WeigenConfigQrResponse response) {
		this.response = response;
	}
}
