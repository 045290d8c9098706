/*
 * Wraps a ListExceptionWarningResponse in the RestResponseBase envelope; the public field and the
 * accessors read and write the same stored reference.
 */
package com.taltevo.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListExceptionWarningResponse;

public class MonitorListExceptionWarningRestResponse extends RestResponseBase {
	public ListExceptionWarningResponse response;

	public ListExceptionWarningResponse getResponse() {
		return response;
	}

	public void setResponse(ListExceptionWarningResponse response) {
		this.response = response;
	}
}
