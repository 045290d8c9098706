/*
 * Has the same shape as MonitorListLocalCamerasRestResponse, wrapping the same
 * ListLocalCamerasResponse type in the RestResponseBase envelope.
 */
package com.taltevo.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasResponse;

public class MonitorQueryLocalCamerasRestResponse extends RestResponseBase {
	public ListLocalCamerasResponse response;

	public ListLocalCamerasResponse getResponse() {
		return response;
	}

	public void setResponse(ListLocalCamerasResponse response) {
		this.response = response;
	}
}
