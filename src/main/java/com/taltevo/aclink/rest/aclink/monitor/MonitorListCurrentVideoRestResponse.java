/*
 * Wraps a ListCurrentVideoResponse as the payload of the shared REST response base for the
 * current-video listing, read and written through its accessors.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.rest.aclink.ListCurrentVideoResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorListCurrentVideoRestResponse extends RestResponseBase {

	public ListCurrentVideoResponse response;

	public MonitorListCurrentVideoRestResponse() {
	}

	public ListCurrentVideoResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListCurrentVideoResponse response) {
		this.response = response;
	}

}
