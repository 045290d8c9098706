/*
 * Holds the Long returned by the admin create-label-camera call as the response payload of the
 * REST response base, null until set.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;

public class MonitorAdminCreateLabelCameraRestResponse extends RestResponseBase {

	public Long response;

	public MonitorAdminCreateLabelCameraRestResponse() {
	}

	public Long getResponse() {
		return this.response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}

}
