/*
 * Response type that CreateAclinkLogRequest registers for /aclink/createAclinkLog, adding an
 * AclinkLogListResponse payload to RestResponseBase.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CreateAclinkLogRestResponse extends RestResponseBase { 
	
	public AclinkLogListResponse response;

	public AclinkLogListResponse getResponse() {
		return response;
	}

	public void setResponse(AclinkLogListResponse response) {
		this.response = response;
	}  


}
