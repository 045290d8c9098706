/*
 * Request body for fetching one role assignment, identified by its identifierToken within an
 * owner. All three fields are @NotNull, so Bean Validation rejects the request if any is absent.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetAclRoleAssignmentCommand {
	
	@NotNull
	public String identifierToken;
	
	@NotNull
	public Long ownerId;
	
	@NotNull
	public String ownerType;
	
	public GetAclRoleAssignmentCommand() {
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
