/*
 * Holds the Long returned by the admin delete-label-camera call as the response payload of the
 * REST response base, null until set.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;

public class MonitorAdminDeleteLabelCameraRestResponse extends RestResponseBase {

	public Long response;

	public MonitorAdminDeleteLabelCameraRestResponse() {
	}

	public Long getResponse() {
		return this.response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}

}
