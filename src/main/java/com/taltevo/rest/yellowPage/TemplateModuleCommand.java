/*
 * Carries four nullable lookup values: ownerType with ownerId, namespaceId, and type. It mirrors
 * TemplateCommand field for field, and neither class checks that owner type and id are given
 * together.
 */
package com.taltevo.rest.yellowPage;

public class TemplateModuleCommand {

	public String ownerType;

	public Long ownerId;

	public Integer namespaceId;

	public Long type;

	public TemplateModuleCommand() {
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getType() {
		return type;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setType(Long type) {
		this.type = type;
	}

}
