/*
 * Wraps a KpassCheckQrResponse payload in the RestResponseBase envelope, reachable both through
 * the public field and through the accessor pair.
 */
package com.taltevo.rest.aclink.kpass;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.KpassCheckQrResponse;

public class KpassCheckQrRestResponse extends RestResponseBase {
    public KpassCheckQrResponse response;

	public KpassCheckQrResponse getResponse() {
		return response;
	}

	public void setResponse(KpassCheckQrResponse response) {
		this.response = response;
	}
}
