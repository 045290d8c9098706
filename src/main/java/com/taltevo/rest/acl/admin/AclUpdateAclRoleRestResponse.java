/*
 * Carries one AclRoleDTO as the payload of a REST reply, on top of the fields RestResponseBase
 * supplies.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.rest.RestResponseBase;

public class AclUpdateAclRoleRestResponse extends RestResponseBase {
	
	public AclRoleDTO response;

	public AclRoleDTO getResponse() {
		return response;
	}

	public void setResponse(AclRoleDTO response) {
		this.response = response;
	}
	
}
