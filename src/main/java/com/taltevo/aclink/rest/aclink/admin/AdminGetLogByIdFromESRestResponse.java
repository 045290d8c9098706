/*
 * Adds an AclinkLogDTO payload to RestResponseBase, stored in a public response field that is also
 * exposed by getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.AclinkLogDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminGetLogByIdFromESRestResponse extends RestResponseBase {
	public AclinkLogDTO response;

	public AclinkLogDTO getResponse() {
		return response;
	}

	public void setResponse(AclinkLogDTO response) {
		this.response = response;
	}

}
