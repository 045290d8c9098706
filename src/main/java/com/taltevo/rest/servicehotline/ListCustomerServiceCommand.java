/*
 * Holds the filters and paging for listing customer-service agents: namespace and owner scope, an
 * agent id, an app id and a client flag. Its fields match the same-named ones in
 * ListConversationsCommand in type, so values can be copied across field by field.
 */
package com.taltevo.rest.servicehotline;

public class ListCustomerServiceCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    //客服专员id
    public Long currentPMId;
    //客服平台id
    public Long appId;
    // 客户端使用
    public Integer isClient;

    /**
     * Both page fields start null, with no default or bounds check, so a zero or negative size
     * passes through unchanged.
     */
    public Integer pageNo;
    public Integer pageSize;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Integer getIsClient() {
        return isClient;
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

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setIsClient(Integer isClient) {
        this.isClient = isClient;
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

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
