/*
 * Response class extending RestResponseBase whose public response field, also reached through
 * getResponse and setResponse, holds a DoorUserPermissionDTO payload.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorUserPermissionDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminDeleteQRUserPermissionRestResponse extends RestResponseBase {
	public DoorUserPermissionDTO response;

	public DoorUserPermissionDTO getResponse() {
		return response;
	}

	public void setResponse(DoorUserPermissionDTO response) {
		this.response = response;
	}

}
