/*
 * Adds a ListDoorAccessResponse payload to RestResponseBase, held in one public response field
 * that its getter and setter also read and write.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.ListDoorAccessResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGetCurrentFirmwareRestResponse extends RestResponseBase {
	public ListDoorAccessResponse response;

	public ListDoorAccessResponse getResponse() {
		return response;
	}

	public void setResponse(ListDoorAccessResponse response) {
		this.response = response;
	}

}
