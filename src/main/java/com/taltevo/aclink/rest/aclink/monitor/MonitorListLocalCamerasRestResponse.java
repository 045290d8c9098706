/*
 * Wraps a ListLocalCamerasResponse as the payload of the shared REST response base for the
 * local-camera listing, exposed through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListLocalCamerasResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorListLocalCamerasRestResponse extends RestResponseBase {

	public ListLocalCamerasResponse response;

	public MonitorListLocalCamerasRestResponse() {
	}

	public ListLocalCamerasResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListLocalCamerasResponse response) {
		this.response = response;
	}

}
