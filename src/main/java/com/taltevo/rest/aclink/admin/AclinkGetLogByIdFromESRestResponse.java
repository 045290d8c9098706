/*
 * Wraps an AclinkLogDTO in a RestResponseBase reply, and the response field holds a single
 * AclinkLogDTO, not a list or page of them.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkLogDTO;

public class AclinkGetLogByIdFromESRestResponse extends RestResponseBase {
	public AclinkLogDTO response;

	public AclinkLogDTO getResponse() {
		return response;
	}

	public void setResponse(AclinkLogDTO response) {
		this.response = response;
	}
}
