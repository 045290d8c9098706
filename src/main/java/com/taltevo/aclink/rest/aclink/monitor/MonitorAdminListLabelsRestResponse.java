/*
 * Wraps a ListCameraLabelResponse as the payload of the shared REST response base for the admin
 * label listing, read and written through its accessors.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListCameraLabelResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorAdminListLabelsRestResponse extends RestResponseBase {

	public ListCameraLabelResponse response;

	public MonitorAdminListLabelsRestResponse() {
	}

	public ListCameraLabelResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListCameraLabelResponse response) {
		this.response = response;
	}

}
