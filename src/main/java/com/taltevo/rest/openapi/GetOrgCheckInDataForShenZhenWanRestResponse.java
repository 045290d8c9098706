/*
 * Extends RestResponseBase with a GetOrgCheckInDataResponse payload; that type resolves from this
 * same package, since there is no import.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.GetOrgCheckInDataResponse}<br>
 * </p>
 */
public class GetOrgCheckInDataForShenZhenWanRestResponse extends RestResponseBase {
	/**
	 * Null until set, either directly or through setResponse.
	 */
	public GetOrgCheckInDataResponse response;

	public GetOrgCheckInDataResponse getResponse() {
	return response;
	}

	public void setResponse(GetOrgCheckInDataResponse response) {
	this.response = response;
	}

}
