/*
 * Carries the input for posting approval form values against a deposit. It holds owner, community,
 * category, namespace and organization keys, the id of the form, the filled-in field list and the
 * deposit id. It is a mutable bean whose public fields and accessors share state, with no checks
 * on any value. toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostDepositApprovalValueCommand {
    public String ownerType;

    public Long ownerId;

    public Long communityId;

    public Long categoryId;

    public Integer namespaceId;

    public Long organizationId;

    public Long formId;

    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    public Long depositId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getDepositId() {
        return depositId;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public Long getFormId() {
        return formId;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show up
     * here. A null list is accepted as is.
     */
    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
