/*
 * Request to create an ACL role: its name, owner type and id, the service modules it covers, the
 * namespaces it applies to and an optional description. Five fields carry @NotNull, and
 * description is the only one left unconstrained.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.module.ServiceModuleInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateAclRoleCommand {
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
	
	public String description;

	/**
	 * The empty constructor leaves all fields null, so validation fails until the required ones
	 * are set.
	 */
	public CreateAclRoleCommand() {
	}

	public String getDescription() {
		return description;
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
