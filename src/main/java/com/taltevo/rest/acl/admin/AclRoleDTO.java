/*
 * Describes one role as it is returned to clients: its identity, creator, owner, a count of
 * assignments and the namespaces and service modules linked to it. Instances travel alone in the
 * create, get and update role responses and as the elements of AclRoleAssignmentDTO.roles. All
 * fields are public and boxed, so each may be null when a producer leaves it unset. The setters
 * store values as given, with no checks.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.rest.module.ServiceModuleInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AclRoleDTO {
	
	public Long id;
	public String name;
	public String description;
	/**
	 * The creation time is a Long here, unlike the Timestamp in AclRoleAssignmentDTO, so mapping
	 * code must convert between them.
	 */
	public Long createTime;
	public Long creatorUid;
	public String creatorName;
	public String ownerType;
	public Long ownerId;
	/**
	 * Boxed Integer, so a reader must handle null before unboxing or doing arithmetic.
	 */
	public Integer assignmentCount;
	/**
	 * Both lists are kept as the references handed to their setters; changes made by the caller
	 * afterwards show through this object.
	 */
	public List<Long> namespaceIds;
	public List<ServiceModuleInfo> modules;
	
	public AclRoleDTO() {
	}

	public Integer getAssignmentCount() {
		return assignmentCount;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public Long getCreatorUid() {
		return creatorUid;
	}

	public String getDescription() {
		return description;
	}

	public Long getId() {
		return id;
	}

	public List<ServiceModuleInfo> getModules() {
		return modules;
	}

	public String getName() {
		return name;
	}

	public List<Long> getNamespaceIds() {
		return namespaceIds;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setAssignmentCount(Integer assignmentCount) {
		this.assignmentCount = assignmentCount;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setModules(List<ServiceModuleInfo> modules) {
		this.modules = modules;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceIds(List<Long> namespaceIds) {
		this.namespaceIds = namespaceIds;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
	/**
	 * The text form comes from StringHelper.toJsonString rather than a hand-built string.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
