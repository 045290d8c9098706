/*
 * Wraps a ListHistoryVideoResponse in the RestResponseBase envelope; the public field and the
 * accessors read and write the same value.
 */
package com.taltevo.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListHistoryVideoResponse;

public class MonitorListHistoryVideoRestResponse extends RestResponseBase {
	public ListHistoryVideoResponse response;

	public ListHistoryVideoResponse getResponse() {
		return response;
	}

	public void setResponse(ListHistoryVideoResponse response) {
		this.response = response;
	}
}
