/*
 * Extends RestResponseBase with a DeleteTempAuthPriorityResponse payload, stored in one public
 * field that its getter and setter read and write as well.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DeleteTempAuthPriorityResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminDeleteTempAuthPriorityRestResponse extends RestResponseBase {
	public DeleteTempAuthPriorityResponse response;

	public DeleteTempAuthPriorityResponse getResponse() {
		return response;
	}

	public void setResponse(DeleteTempAuthPriorityResponse response) {
		this.response = response;
	}

}
