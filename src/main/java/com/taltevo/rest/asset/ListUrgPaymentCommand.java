/*
 * Carries the query for batch one-click payment reminders on bills. It scopes by namespace, owner,
 * app and organization, and filters by bill id, target, bill group, charging item, community,
 * building, address and customer name. It also holds a notify type and a page number and size. The
 * class only stores these values in public fields with matching getters and setters; there are no
 * defaults, checks or toString override, so every unset field reads as null.
 */
package com.taltevo.rest.asset;

/**
 * @Description: 支持账单批量一键催款
 **/
public class ListUrgPaymentCommand {
    public Integer namespaceId;

    /**
     * billId
     */
    public Long id;

    /**
     * 用户名
     */
    public String targetName;
    /**
     * ownerType
     */
    public String ownerType;
    /**
     * ownerId
     */
    public Long ownerId;
    /**
     * targetType 用户企业个人
     */
    public String targetType;
    /**
     * drop down list
     */
    public String notifyType;
    /**
     * appId
     */
    public Long appId;
    /**
     * organizationId sits beside ownerType and ownerId; the class neither requires either pair nor
     * ties one to the other.
     */
    public Long organizationId;
    /**
     * 账单组名称
     */
    public String billGroup;
    /**
     * 费项id
     */
    public Long categoryId;
    /**
     * 小区id
     */
    public Long communityId;
    /**
     * 建筑物id
     */
    public Long buildingId;
    /**
     * 门牌id
     */
    public Long addressId;
    /**
     * 客户名称
     */
    public String customerName;

    /**
     * pageNo and pageSize are Integer, not int, so an omitted value is null rather than 0. This
     * class sets no default page or size, and nothing stops a zero or negative value.
     */
    public Integer pageNo;

    /**
     * pageSize pairs with pageNo, so this command pages by page number, whereas
     * ListMsgTemplatesCommand pages by an anchor.
     */
    public Integer pageSize;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getId() {
        return id;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getBillGroup() {
        return billGroup;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setBillGroup(String billGroup) {
        this.billGroup = billGroup;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
