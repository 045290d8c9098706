/*
 * Response envelope extending RestResponseBase whose payload is an AclinkLogListResponse, the same
 * payload type that CreateAclinkLogRestResponse carries.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CreateAclinkLogByServerRestResponse extends RestResponseBase {
	
	public AclinkLogListResponse response;

	public AclinkLogListResponse getResponse() {
		return response;
	}

	public void setResponse(AclinkLogListResponse response) {
		this.response = response;
	}

}
