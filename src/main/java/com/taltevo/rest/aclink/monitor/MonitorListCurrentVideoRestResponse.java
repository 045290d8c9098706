/*
 * Wraps a ListCurrentVideoResponse in the RestResponseBase envelope; the public field and the
 * accessors read and write the same value.
 */
package com.taltevo.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListCurrentVideoResponse;

public class MonitorListCurrentVideoRestResponse extends RestResponseBase {
	public ListCurrentVideoResponse response;

	public ListCurrentVideoResponse getResponse() {
		return response;
	}

	public void setResponse(ListCurrentVideoResponse response) {
		this.response = response;
	}
}
