package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Request body for creating a role assignment under an owner, with optional target, profile and
 * credential data for the assigned party. Only ownerId, ownerType and roleIds are required by Bean
 * Validation. The other fields are optional at this layer, so code that handles the command must
 * accept nulls for them. Its avatar field is a single string, unlike the separate avatarURI and
 * avatarURL in AclRoleAssignmentDTO.
 */
public class CreateAclRoleAssignmentCommand {
	
	public String targetType;
	
	public Long targetId;
	
	@Size(max=32)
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
	
	public CreateAclRoleAssignmentCommand() {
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

	public Long getTargetId() {
		return targetId;
	}

	public String getTargetType() {
		return targetType;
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

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	
	/**
	 * The text form comes from StringHelper.toJsonString.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
