/*
 * Wraps a ResPointLogsDTO listing of points logs in the REST response base class; response stays
 * null until it is set.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.rest.RestResponseBase;

public class PointLogsListManuallyPointLogsByPoolRestResponse extends RestResponseBase {

	public ResPointLogsDTO response;

	public PointLogsListManuallyPointLogsByPoolRestResponse(){
		super();
	}

	public ResPointLogsDTO getResponse() {
		return response;
	}

	public void setResponse(ResPointLogsDTO response) {
		this.response = response;
	}
}
