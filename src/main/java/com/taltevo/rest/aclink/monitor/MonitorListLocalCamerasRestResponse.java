/*
 * Wraps a ListLocalCamerasResponse in the RestResponseBase envelope; this payload type comes from
 * com.taltevo.aclink.rest.aclink, not com.taltevo.rest.aclink.
 */
package com.taltevo.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasResponse;

public class MonitorListLocalCamerasRestResponse extends RestResponseBase {
	public ListLocalCamerasResponse response;

	public ListLocalCamerasResponse getResponse() {
		return response;
	}

	public void setResponse(ListLocalCamerasResponse response) {
		this.response = response;
	}
}
