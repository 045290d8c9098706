/*
 * Request body for updating a role assignment's profile data, credential and role list under an
 * owner. Only ownerId, ownerType and roleIds are required by Bean Validation. Unlike the create
 * command, it has no target fields and no @Size limit on nickName, so a longer nickname passes
 * validation here.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateAclRoleAssignmentCommand {
	
	public String nickName;
	
	public String avatar;
	
	public String identifierToken;
	
	public String passwordHash;

	@NotNull
	public Long ownerId;
	
	@NotNull
	public String ownerType;
	
	@NotNull
	public List<Long> roleIds;
	
	public UpdateAclRoleAssignmentCommand() {
	}

	public String getAvatar() {
		return avatar;
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public String getNickName() {
		return nickName;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getPasswordHash() {
		return passwordHash;
	}

	public List<Long> getRoleIds() {
		return roleIds;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPasswordHash(String passwordHash) {
		this.passwordHash = passwordHash;
	}

	public void setRoleIds(List<Long> roleIds) {
		this.roleIds = roleIds;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
