/*
 * Carries a CreateVisitorsForDiscernResponse as the payload of a RestResponseBase envelope,
 * through one public field with a plain getter and setter.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CreateVisitorsForDiscernResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.aclink.rest.aclink.CreateVisitorsForDiscernResponse}<br>
 * </p>
 */
public class AclinkCreateVisitorsForDiscernRestResponse extends RestResponseBase {
	/**
	 * Null until setResponse is called or the field is assigned directly, which its public access
	 * allows.
	 */
	public CreateVisitorsForDiscernResponse response;

	public CreateVisitorsForDiscernResponse getResponse() {
	return response;
	}

	public void setResponse(CreateVisitorsForDiscernResponse response) {
	this.response = response;
	}

}
