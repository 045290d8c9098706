/*
 * Response envelope extending RestResponseBase whose public response field holds a
 * CheckExemptionLateFeePrivilegeResponse; the accessors add no logic, so the field stays null
 * until it is set.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.CheckExemptionLateFeePrivilegeResponse;

public class CheckExemptionLateFeePrivilegeRestResponse extends RestResponseBase{
	public CheckExemptionLateFeePrivilegeResponse response;

	public CheckExemptionLateFeePrivilegeResponse getResponse() {
		return response;
	}

	public void setResponse(CheckExemptionLateFeePrivilegeResponse response) {
		this.response = response;
	}
	
}
