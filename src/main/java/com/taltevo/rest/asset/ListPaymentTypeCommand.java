/*
 * Carries the inputs for listing payment types: a namespace, an owner type, a single owner id and
 * a list of owner ids, plus organization and category ids. The class only stores values;
 * ListPaymentTypeResponse carries the resulting codes.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPaymentTypeCommand {
    public Integer namespaceId;
    /**
     * Both ownerIds and ownerId are kept, and nothing here ties them together or requires either
     * one, so a caller may send either, both or neither.
     */
    public List<Long> ownerIds;
    public String ownerType;
    public Long ownerId;
    public Long orgId;
    public Long categoryId;



    public Long getCategoryId() {
        return categoryId;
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

    public List<Long> getOwnerIds() {
        return ownerIds;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
