/*
 * Wraps a ListCameraLabelResponse as the payload of the REST response base; ListLabelsRequest
 * names this class as its reply type.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListCameraLabelResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorListLabelsRestResponse extends RestResponseBase {

	public ListCameraLabelResponse response;

	public MonitorListLabelsRestResponse() {
	}

	public ListCameraLabelResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListCameraLabelResponse response) {
		this.response = response;
	}

}
