/*
 * Wraps a ListLocalCamerasResponse, the same payload type as the listing reply, as the response of
 * the local-camera query.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListLocalCamerasResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorQueryLocalCamerasRestResponse extends RestResponseBase {

	public ListLocalCamerasResponse response;

	public MonitorQueryLocalCamerasRestResponse() {
	}

	public ListLocalCamerasResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListLocalCamerasResponse response) {
		this.response = response;
	}

}
