/*
 * Wraps a single AclRoleAssignmentDTO as the payload of a REST reply, alongside whatever fields
 * RestResponseBase adds.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.rest.RestResponseBase;

public class AclUpdateAclRoleAssignmentRestResponse extends RestResponseBase {
	
	public AclRoleAssignmentDTO response;

	public AclRoleAssignmentDTO getResponse() {
		return response;
	}

	public void setResponse(AclRoleAssignmentDTO response) {
		this.response = response;
	}

}
