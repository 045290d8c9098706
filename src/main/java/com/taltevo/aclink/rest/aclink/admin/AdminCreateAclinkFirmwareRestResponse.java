/*
 * Adds an AclinkFirmwareDTO payload to RestResponseBase, held in one public field that is also
 * read and written through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.AclinkFirmwareDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateAclinkFirmwareRestResponse extends RestResponseBase {
	public AclinkFirmwareDTO response;

	public AclinkFirmwareDTO getResponse() {
		return response;
	}

	public void setResponse(AclinkFirmwareDTO response) {
		this.response = response;
	}

}
