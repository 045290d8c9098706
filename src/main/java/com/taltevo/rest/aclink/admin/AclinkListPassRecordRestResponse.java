/*
 * Wraps a ListPassRecordResponse from the aclink.rest.aclink package in a RestResponseBase reply
 * through one public response field.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListPassRecordResponse;

public class AclinkListPassRecordRestResponse extends RestResponseBase {
	public ListPassRecordResponse response;

	public ListPassRecordResponse getResponse() {
		return response;
	}

	public void setResponse(ListPassRecordResponse response) {
		this.response = response;
	}
	
}
