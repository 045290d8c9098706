/*
 * Groups a list of template ids with namespace, owner, organization and category scope values into
 * one request object. It only stores values and renders itself through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.template;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SetTemplateWordDefaultCommand {
    /**
     * The list is held by reference: setTemplateIds keeps the caller's list and getTemplateIds
     * returns that same list, so later changes on either side show up in both. Null, empty and
     * duplicate ids are all accepted.
     */
    public List<Long> templateIds;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    public Long organizationId;
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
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

    public List<Long> getTemplateIds() {
        return templateIds;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public void setTemplateIds(List<Long> templateIds) {
        this.templateIds = templateIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
