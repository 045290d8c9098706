/*
 * Holds the Long returned by the admin update-label call in the response field of the REST
 * response base.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;

public class MonitorAdminUpdateLabelRestResponse extends RestResponseBase {

	public Long response;

	public MonitorAdminUpdateLabelRestResponse() {
	}

	public Long getResponse() {
		return this.response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}

}
