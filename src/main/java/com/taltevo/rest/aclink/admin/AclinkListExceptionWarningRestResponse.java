/*
 * Wraps a ListExceptionWarningResponse in a RestResponseBase reply, and the public response field
 * can be read directly or through getResponse.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningResponse;

public class AclinkListExceptionWarningRestResponse extends RestResponseBase {

	public ListExceptionWarningResponse response;

	public ListExceptionWarningResponse getResponse() {
		return response;
	}

	public void setResponse(ListExceptionWarningResponse response) {
		this.response = response;
	}

}
