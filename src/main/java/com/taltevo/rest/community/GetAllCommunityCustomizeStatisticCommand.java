/*
 * Request for statistics across communities, filtered by area, building type, building, namespace
 * and keywords, and scoped by organization, owner, module, app and user. The six @NotNull fields
 * (organizationId, ownerId, ownerType, moduleId, appId, userId) are enforced only when a Bean
 * Validation validator runs on the object; the setters accept null, and the remaining filters may
 * stay null. Unlike GetCommunityCustomizeStatisticCommand it has no communityId field, and
 * toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetAllCommunityCustomizeStatisticCommand {

	public Long        areaId;

	/**
	 * buildingTypeId and buildingTypeName are separate fields, and nothing here keeps them
	 * consistent with each other.
	 */
	public Long buildingTypeId;

	public String buildingTypeName;

	@NotNull
	public Long organizationId;

	public Long buildingId;

	public Integer namespaceId;

	public String keyWords;

    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    /**
     * communityFetchType has no constraint and may be left null.
     */
    public String communityFetchType;

    @NotNull
    public Long moduleId;

    @NotNull
    public Long appId;
    @NotNull
    public Long userId;

	public Long getAreaId() {
		return areaId;
	}

	public Long getBuildingTypeId() {
		return buildingTypeId;
	}

	public String getBuildingTypeName() {
		return buildingTypeName;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public void setBuildingTypeId(Long buildingTypeId) {
		this.buildingTypeId = buildingTypeId;
	}

	public void setBuildingTypeName(String buildingTypeName) {
		this.buildingTypeName = buildingTypeName;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

    public String getCommunityFetchType() {
        return communityFetchType;
    }

    public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

    public void setCommunityFetchType(String communityFetchType) {
        this.communityFetchType = communityFetchType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
