/*
 * Carries a query for charging standards tied to one charging item and owner, with optional
 * namespace, organization, bill group, category, module and scope filters plus anchor-based paging
 * fields. Only ownerId, ownerType and chargingItemId are marked NotNull, and that holds only when
 * a Bean Validation validator runs; toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListContractChargingStandardsCommand {

    public Integer namespaceId;

    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    /**
     * allScope is a Boolean wrapper, so it has three states: null, true and false; a caller that
     * unboxes getAllScope() in a condition throws NullPointerException when it was never set.
     */
    public Boolean allScope;

    public Long organizationId;

    public Long billGroupId;

    public Long categoryId;

    @NotNull
    public Long chargingItemId;

    public Long moduleId;

    /**
     * pageAnchor and pageSize are wrappers with no default, so both read null unless the caller
     * sets them; this class applies no bounds to the page size.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getModuleId() {
        return moduleId;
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

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
