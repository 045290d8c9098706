/*
 * Envelope for the claim call, adding a GainWelfareResponse payload in response to the common
 * fields inherited from RestResponseBase.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class GainWelfareRestResponse extends RestResponseBase{

	public GainWelfareResponse response;

	public GainWelfareResponse getResponse() {
		return response;
	}

	public void setResponse(GainWelfareResponse response) {
		this.response = response;
	}

}
