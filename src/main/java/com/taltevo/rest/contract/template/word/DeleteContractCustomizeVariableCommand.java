/*
 * Identifies one customized template variable to delete by its id, scoped by organization,
 * category and namespace, with owner type and owner id as optional extras. The four @NotNull
 * fields are Bean Validation constraints, so they are enforced only where a validator checks the
 * command; the setters themselves accept null.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteContractCustomizeVariableCommand {

    @NotNull
    public Long id;

    public Long ownerId;

    public String ownerType;

    @NotNull
    public Long orgId;

    @NotNull
    public Long categoryId;

    @NotNull
    public Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getId() {
        return id;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Text form is delegated to StringHelper.toJsonString with the whole object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
