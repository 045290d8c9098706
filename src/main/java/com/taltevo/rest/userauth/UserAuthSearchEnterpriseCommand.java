/*
 * Collects search criteria for an enterprise search, namely community, community type, keyword,
 * namespace and organization type, plus paging values. No field carries a validation constraint,
 * so every one of them may be null.
 */
package com.taltevo.rest.userauth;

public class UserAuthSearchEnterpriseCommand {

    public Long communityId;
    /**
     * communityType is a boxed Byte while organizationType is a String, so the two type filters
     * take differently typed values.
     */
    public Byte communityType;
    public String keyword;
    public Integer namespaceId;
    public String organizationType;

    /**
     * Paging uses a Long anchor together with pageSize. Neither is defaulted or range-checked
     * here, so null or zero values pass through unchanged to whatever reads them.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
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

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
