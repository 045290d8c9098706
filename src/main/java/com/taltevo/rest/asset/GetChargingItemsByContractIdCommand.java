/*
 * Carries the parameters of a query for charging items by contract, as public fields with getters
 * and setters. There is no toString override, so printing it shows Object's default
 * class-name-and-hash string rather than JSON.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class GetChargingItemsByContractIdCommand {

    public Long categoryId;

    /**
     * The class holds both a single contractId and a contractIds list. It does not check that they
     * agree or that only one is set, and it stores and returns the list by reference.
     */
    public Long contractId;

    public List<Long> contractIds;

    public Integer namespaceId;

    public Long orgId;

    public Long ownerId;

    public String ownerType;

    /**
     * These two nullable Byte flags have similar names, but each is set and read on its own, and
     * nothing here links their values.
     */
    public Byte queryBeforeChangeContractFlag;

    public Byte queryChangeBeforeItemsFlag;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContractId() {
        return contractId;
    }

    public List<Long> getContractIds() {
        return contractIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getQueryBeforeChangeContractFlag() {
        return queryBeforeChangeContractFlag;
    }

    public Byte getQueryChangeBeforeItemsFlag() {
        return queryChangeBeforeItemsFlag;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractIds(List<Long> contractIds) {
        this.contractIds = contractIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setQueryBeforeChangeContractFlag(Byte queryBeforeChangeContractFlag) {
        this.queryBeforeChangeContractFlag = queryBeforeChangeContractFlag;
    }

    public void setQueryChangeBeforeItemsFlag(Byte queryChangeBeforeItemsFlag) {
        this.queryChangeBeforeItemsFlag = queryChangeBeforeItemsFlag;
    }
}
