/*
 * Carries one AclRoleDTO as the payload of a REST reply, beside RestResponseBase's fields.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.rest.RestResponseBase;

public class AclGetAclRoleRestResponse extends RestResponseBase {
	
	public AclRoleDTO response;

	public AclRoleDTO getResponse() {
		return response;
	}

	public void setResponse(AclRoleDTO response) {
		this.response = response;
	}
		
}
