/*
 * Wraps a door access rule lookup result in the shared REST response envelope, through one public
 * field with an accessor pair.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminGetDoorAuthRuleRestResponse extends RestResponseBase {

	public GetDoorAuthRuleResponse response;
	
	public GetDoorAuthRuleResponse getResponse() {
		return response;
	}

	public void setResponse(GetDoorAuthRuleResponse response) {
		this.response = response;
	}
}
