/*
 * Request for customize statistics scoped by a community id, with filters for area, building type
 * id and name, organization, building, namespace and keywords. No field carries a validation
 * annotation, so a null in any of them passes through this class unchecked. Unlike
 * GetAllCommunityCustomizeStatisticCommand, it has no owner, module, app or user fields. toString
 * renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

public class GetCommunityCustomizeStatisticCommand {

	public Long        areaId;

	public Long buildingTypeId;

	public String buildingTypeName;

	public Long organizationId;

	public Long communityId;

	public Long buildingId;

	public Integer namespaceId;

	public String keyWords;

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

	public Long getCommunityId() {
		return communityId;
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

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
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


	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
