/*
 * Wraps a ListCameraLabelRelationResponse as the payload of the shared REST response base for the
 * admin label-camera listing, exposed through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListCameraLabelRelationResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorAdminListLabelCamerasRestResponse extends RestResponseBase {

	public ListCameraLabelRelationResponse response;

	public MonitorAdminListLabelCamerasRestResponse() {
	}

	public ListCameraLabelRelationResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListCameraLabelRelationResponse response) {
		this.response = response;
	}

}
