/*
 * Carries the filters and paging values for listing bill items tied to a contract deposit
 * deduction. These are the address, building, community, category, charging-item and deposit ids,
 * the contract number and customer text fields, the owner and namespace scope, and a page anchor
 * with a page size. Every field is a nullable wrapper or String with no validation annotation, so
 * any combination can be built, including all null. Getters and setters are plain, and toString
 * goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetContractDepositDeductionBillItemsCommand {

    public Long addressId;

    public Long buildingId;

    public Long categoryId;

    /**
     * The field name carries a plural Items, and its accessors match it exactly, so callers must
     * use getChargingItemsId and setChargingItemsId.
     */
    public Long chargingItemsId;

    public Long communityId;

    public String contractNum;

    public String customerName;

    public String customerType;

    public Long depositId;

    public Integer namespaceId;

    public Long organizationId;

    public Long ownerId;

    public String ownerType;

    /**
     * Paging uses an anchor rather than a page number, with pageAnchor a Long and pageSize an
     * Integer, both nullable. This class sets no default or upper limit for pageSize, so a null or
     * zero value passes through unchanged.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getAddressId() {
        return addressId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
