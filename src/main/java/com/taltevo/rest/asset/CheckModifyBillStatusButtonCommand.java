/*
 * Request holding a bill id together with category, community, namespace and organization ids,
 * each with a getter and setter, and toString producing JSON through StringHelper. Every field is
 * boxed and unchecked, so an id that is not supplied stays null rather than 0.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class CheckModifyBillStatusButtonCommand {

    /**
     * Nothing here requires billId or any other field to be set before the command is used.
     */
    public Long billId;

    public Long categoryId;

    public Long communityId;

    public Integer namespaceId;

    public Long organizationId;

    public Long getBillId() {
        return billId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
