/*
 * Holds the conditions for a keyword building query: building type by id or name, a single
 * building, a list of community ids, namespace, area and organization, plus anchor paging. Unlike
 * ListAllBuildingsByKeywordsCommand, it carries no validation marks and takes several communities
 * at once. toString renders it as JSON.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * 	<li>buildingTypeId: 楼栋分类id</li>
 * 	<li>buildingId: 楼栋id</li>
 * 	<li>communityIds: 小区id列表</li>
 * 	<li>keyWords: 关键词</li>
 * 	<li>namespaceId: 域空间id</li>
 * 	<li>buildingTypeName: 楼栋分类名称</li>
 * 	<li>areaId: 域id</li>
 * 	<li>organizationId: 所属组织id</li>
 * 	<li>pageAnchor: 查询的楼栋索引id，从哪一个id之后开始查询</li>
 * 	<li>pageSize: 每页显示数目</li>
 * </ul>
 */
public class QueryBuildingsByKeywordsCondition {
	public Long buildingTypeId;
	public Long buildingId;
	/**
	 * The setter stores the caller's list by reference and the getter returns it as is, so later
	 * changes to that list also show up in this condition.
	 */
	public List<Long> communityIds;
	public String keyWords;
	public Integer namespaceId;
	public String buildingTypeName;
	public Long areaId;
	public Long organizationId;
	/**
	 * Per the javadoc, pageAnchor is the building id after which the next page starts. A null
	 * anchor or pageSize has no default here.
	 */
	public Long pageAnchor;
	public Integer pageSize;

	public Long getAreaId() {
		return areaId;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public Long getBuildingTypeId() {
		return buildingTypeId;
	}

	public String getBuildingTypeName() {
		return buildingTypeName;
	}

	public List<Long> getCommunityIds() {
		return communityIds;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuildingTypeId(Long buildingTypeId) {
		this.buildingTypeId = buildingTypeId;
	}

	public void setBuildingTypeName(String buildingTypeName) {
		this.buildingTypeName = buildingTypeName;
	}

	public void setCommunityIds(List<Long> communityIds) {
		this.communityIds = communityIds;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
