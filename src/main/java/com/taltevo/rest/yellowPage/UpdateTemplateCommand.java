/*
 * Carries a template update. It combines the TemplateDTO fields (id, template, inUse,
 * iconLoginUrl) with the TemplateCommand fields (ownerType, ownerId, namespaceId, type), plus a
 * communityId. Every value is a nullable boxed type or String, and no field is checked here.
 */
package com.taltevo.rest.yellowPage;

public class UpdateTemplateCommand {
	
	public Long id;
	
	public String template;
	
	/**
	 * TemplateInUseStatus.fromCode reads 1 as ACTIVE and 0 as INACTIVE and returns null for any
	 * other code. A null inUse must not be unboxed for that call, or it throws
	 * NullPointerException.
	 */
	public Byte inUse;

    public String ownerType;
	
	public Long ownerId;
	
	public Integer namespaceId;
    public Long type;

    /**
     * communityId is the only field here that neither TemplateDTO nor TemplateCommand carries.
     */
    public Long communityId;

    public String iconLoginUrl;
	
	public UpdateTemplateCommand() {
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getIconLoginUrl() {
		return iconLoginUrl;
	}

	public Long getId() {
		return id;
	}

	public Byte getInUse() {
		return inUse;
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

	public String getTemplate() {
		return template;
	}

	public Long getType() {
		return type;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setIconLoginUrl(String iconLoginUrl) {
		this.iconLoginUrl = iconLoginUrl;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInUse(Byte inUse) {
		this.inUse = inUse;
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
	
	public void setTemplate(String template) {
		this.template = template;
	}
	
	public void setType(Long type) {
		this.type = type;
	}


}
