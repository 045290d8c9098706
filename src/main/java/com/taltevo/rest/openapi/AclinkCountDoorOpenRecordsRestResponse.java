/*
 * Wraps a CountDoorOpenRecordsResponse payload in the shared RestResponseBase envelope, adding one
 * response field with a plain getter and setter.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CountDoorOpenRecordsResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.aclink.rest.aclink.CountDoorOpenRecordsResponse}<br>
 * </p>
 */
public class AclinkCountDoorOpenRecordsRestResponse extends RestResponseBase {
	/**
	 * This field is public, so it can be set directly as well as through setResponse; it stays
	 * null until assigned.
	 */
	public CountDoorOpenRecordsResponse response;

	public CountDoorOpenRecordsResponse getResponse() {
	return response;
	}

	public void setResponse(CountDoorOpenRecordsResponse response) {
	this.response = response;
	}

}
