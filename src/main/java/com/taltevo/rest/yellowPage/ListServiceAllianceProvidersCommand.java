/*
 * Filter and paging parameters for listing service alliance providers: a namespace and owner, an
 * optional flow case, a type and category, a keyword, and a page given by anchor and pageSize. All
 * fields are boxed, so each one left unset is null rather than zero, and Gson leaves null fields
 * out of the JSON by default.
 */
package com.taltevo.rest.yellowPage;

/**
 * Parameters of the list service alliance providers request.
 */
public class ListServiceAllianceProvidersCommand {
    public Long flowCaseId;
    public Integer namespaceId;
    public Long ownerId;
    /**
     * type is a Byte here, while the enterprise list command carries its type as a Long.
     */
    public Byte type;
    public Long categoryId;
    public String keyword;
    public Integer pageSize;
    /**
     * Paging anchor under the name anchor, not pageAnchor as in the other commands.
     */
    public Long anchor;
    /**
     * isByFlow is a Byte rather than a Boolean, so it holds a numeric code.
     */
    public Byte isByFlow;
    public String ownerType;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public Byte getIsByFlow() {
        return isByFlow;
    }

    public void setIsByFlow(Byte isByFlow) {
        this.isByFlow = isByFlow;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
