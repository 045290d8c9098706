/*
 * Carries the parameters for listing notice configurations, scoped by namespace, owner type and
 * owner id. The list can be narrowed by notice type, organization, category, module, an all-scope
 * switch and a manual config flag. The accessors read and write the public fields with no logic,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListNoticeConfigCommand {
	@NotNull
    public Integer namespaceId;
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    public String noticeType;
    public Long organizationId;
    public Long categoryId;
    public Long moduleId;
    /**
     * A Boolean rather than boolean, so it has three states: true, false, and null when the caller
     * leaves it out.
     */
    public Boolean allScope;
    public Byte manualNoticeConfigFlag;//催款配置类型标志
    public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Boolean getAllScope() {
        return allScope;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

	public Byte getManualNoticeConfigFlag() {
		return manualNoticeConfigFlag;
	}

	public void setManualNoticeConfigFlag(Byte manualNoticeConfigFlag) {
		this.manualNoticeConfigFlag = manualNoticeConfigFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
