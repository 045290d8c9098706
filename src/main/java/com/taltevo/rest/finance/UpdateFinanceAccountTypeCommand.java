/*
 * Request body for renaming a finance account type. The type is identified by a required id and
 * scoped by owner, organization and namespace, and typeName is the only descriptive field.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateFinanceAccountTypeCommand {
    /**
     * Enforced only when a Bean Validation validator processes the command; if the object is used
     * without validation, a null id passes through untouched.
     */
    @NotNull
    public Long id;
    public Long ownerId;
    public String ownerType;
    public Integer namespaceId;
    public Long organizationId;

    /**
     * May be null, since it has no constraint.
     */
    public String typeName;

    public Long getId() {
        return id;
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

    public String getTypeName() {
        return typeName;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
