/*
 * Extends RestResponseBase with a GetFormalAuthRuleDetailResponse payload, kept in a public
 * response field that getResponse and setResponse also access.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.GetFormalAuthRuleDetailResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGetFormalAuthRuleDetailRestResponse extends RestResponseBase {
	public GetFormalAuthRuleDetailResponse response;

	public GetFormalAuthRuleDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetFormalAuthRuleDetailResponse response) {
		this.response = response;
	}

}
