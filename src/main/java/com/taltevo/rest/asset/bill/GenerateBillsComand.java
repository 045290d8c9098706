/*
 * Holds the inputs for generating bills: owner, namespace, organization, category, a date string
 * and a list of bill item ids. It has plain accessors and no validation. It does not override
 * toString, so printing it gives Object's default class-and-hash text.
 */
package com.taltevo.rest.asset.bill;

import java.util.List;

public class GenerateBillsComand {
    public Long ownerId;
    public String ownerType;
    public Integer namespaceId;
    /**
     * Raw text; no format is enforced here.
     */
    public String date;
    public Long orgId;
    public Long categoryId;
    public List<Long> billItemIds;

    public List<Long> getBillItemIds() {
        return billItemIds;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDate() {
        return date;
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

    /**
     * Keeps the given list reference unchanged, and null or empty lists are both accepted.
     */
    public void setBillItemIds(List<Long> billItemIds) {
        this.billItemIds = billItemIds;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDate(String date) {
        this.date = date;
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
}
