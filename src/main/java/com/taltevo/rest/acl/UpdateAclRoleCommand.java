/*
 * Request to update an ACL role, with the same fields and constraints as CreateAclRoleCommand
 * (name, owner, modules, namespaces, optional description) plus the role's id.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.module.ServiceModuleInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateAclRoleCommand {
	/**
	 * id is the one required field that CreateAclRoleCommand lacks.
	 */
	@NotNull
	public Long id;
	
	@NotNull
	public String roleName;

	@NotNull
	public String ownerType;
	@NotNull
	public Long ownerId;

	@NotNull
	public List<ServiceModuleInfo> modules;
	@NotNull
	public List<Integer> namespaceIds;
	
	/**
	 * description has no constraint, so null passes validation.
	 */
	public String description;

	public UpdateAclRoleCommand() {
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

	public List<Integer> getNamespaceIds() {
		return namespaceIds;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getRoleName() {
		return roleName;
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

	public void setNamespaceIds(List<Integer> namespaceIds) {
		this.namespaceIds = namespaceIds;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
