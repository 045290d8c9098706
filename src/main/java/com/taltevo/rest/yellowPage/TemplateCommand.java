/*
 * Carries four nullable lookup values: ownerType together with ownerId, namespaceId, and type.
 * None are validated here. TemplateModuleCommand has the same four fields with the same types.
 */
package com.taltevo.rest.yellowPage;

public class TemplateCommand{

    public String ownerType;
	
	/**
	 * Only meaningful together with ownerType; either can be null independently, since no check
	 * ties them.
	 */
	public Long ownerId;
	
	public Integer namespaceId;
    public Long type;
	
	public TemplateCommand() {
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
