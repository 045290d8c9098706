/*
 * Describes one role assignment as it is sent back to clients, pairing an owner and target with
 * the display data for the assigned party and the roles it holds. The four create, get and update
 * assignment response classes each carry one of these. Every field is public, so a serializer can
 * fill or read it either directly or through the matching getter and setter. Each setter stores
 * the given value without checking it.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class AclRoleAssignmentDTO {
	
	/**
	 * Here the creation time is a java.sql.Timestamp, while AclRoleDTO keeps its creation time as
	 * a Long, so code that copies between the two must convert.
	 */
	public Timestamp createTime;
	public Long creatorUid;
	public String ownerType;
	public Long ownerId;
	public String targetType;
	public Long targetId;
	public String nickName;
	/**
	 * avatarURI and avatarURL are separate fields with no code tying them together, so setting one
	 * leaves the other unchanged.
	 */
	public String avatarURI;
	public String avatarURL;
	public String identifierToken;
	/**
	 * The list passed to setRoles is stored as the same reference, so later changes to that list
	 * show through this object.
	 */
	public List<AclRoleDTO> roles;
	
	public AclRoleAssignmentDTO() {
		super();
	}

	public String getAvatarURI() {
		return avatarURI;
	}

	public String getAvatarURL() {
		return avatarURL;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Long getCreatorUid() {
		return creatorUid;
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

	public List<AclRoleDTO> getRoles() {
		return roles;
	}

	public Long getTargetId() {
		return targetId;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setAvatarURI(String avatarURI) {
		this.avatarURI = avatarURI;
	}

	public void setAvatarURL(String avatarURL) {
		this.avatarURL = avatarURL;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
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

	public void setRoles(List<AclRoleDTO> roles) {
		this.roles = roles;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	
	/**
	 * The text form is produced by StringHelper.toJsonString, so it follows whatever that helper
	 * emits rather than a field list kept here.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
