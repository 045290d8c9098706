/*
 * Response class pairing RestResponseBase with an AclinkDeviceDTO payload, held in a public field
 * that is also exposed by a getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.AclinkDeviceDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminChangeUpdateFirmwareRestResponse extends RestResponseBase {
	public AclinkDeviceDTO response;

	public AclinkDeviceDTO getResponse() {
		return response;
	}

	public void setResponse(AclinkDeviceDTO response) {
		this.response = response;
	}

}
