/*
 * Wraps a ListExceptionWarningResponse as the payload of the shared REST response base for the
 * exception-warning listing, exposed through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListExceptionWarningResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorListExceptionWarningRestResponse extends RestResponseBase {

	public ListExceptionWarningResponse response;

	public MonitorListExceptionWarningRestResponse() {
	}

	public ListExceptionWarningResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListExceptionWarningResponse response) {
		this.response = response;
	}

}
