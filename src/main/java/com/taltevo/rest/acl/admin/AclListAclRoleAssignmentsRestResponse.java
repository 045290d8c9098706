/*
 * Holds a ListAclRoleAssignmentsResponse as the payload of a REST reply; the field is public and
 * is also reachable through the getter and setter.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.rest.RestResponseBase;

public class AclListAclRoleAssignmentsRestResponse extends RestResponseBase {
	
	public ListAclRoleAssignmentsResponse response;

	public ListAclRoleAssignmentsResponse getResponse() {
		return response;
	}

	public void setResponse(ListAclRoleAssignmentsResponse response) {
		this.response = response;
	}

}
