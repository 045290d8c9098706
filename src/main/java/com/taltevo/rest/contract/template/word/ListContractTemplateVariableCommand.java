/*
 * Queries template variables within an organization, category and namespace, which are the only
 * @NotNull fields. Owner, community, a single id and a list of variable type codes narrow the
 * request when given. Because variableTypes is a List of Byte codes, a caller can ask for several
 * types in one request.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ListContractTemplateVariableCommand {

    public String ownerType;

    public Long ownerId;

    @NotNull
    public Long orgId;

    @NotNull
    public Long categoryId;

    public Long communityId;

    public Long id;

    @NotNull
    public Integer namespaceId;

    /**
     * Null and an empty list are different values, and this class gives neither a special meaning;
     * both reach the handler unchanged.
     */
    public List<Byte> variableTypes;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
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

    /**
     * Returns the stored list itself, so adding to the result changes the command's filter.
     */
    public List<Byte> getVariableTypes() {
        return variableTypes;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public void setVariableTypes(List<Byte> variableTypes) {
        this.variableTypes = variableTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
