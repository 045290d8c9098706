/*
 * Carries the inputs of an apartment lookup by keyword: organization, community and namespace ids,
 * a building given both by name and by id, and the keyword text. Each field is a public boxed
 * value with a plain accessor pair, so any may be null, and nothing here checks them.
 */
package com.taltevo.rest.address;

/**
 * Parameters of the list prop apartments by keyword request.
 */
public class ListPropApartmentsByKeywordCommand {
    public Long organizationId;
    public Long communityId;
    /**
     * Sits beside buildingId, and the class sets no rule on which of the two must be filled or
     * which one wins.
     */
    public String buildingName;
    public String keyword;
    public Integer namespaceId;
    public Long buildingId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }
}
