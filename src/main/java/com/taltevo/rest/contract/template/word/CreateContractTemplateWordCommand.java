/*
 * Carries the request to create contract template documents for one owner, organization, namespace
 * and category, with the documents themselves held as a list of ContractTemplateWordDTO. Each
 * field carries @NotNull, which a Bean Validation validator checks when one is run on the object;
 * the getters and setters only read and assign.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateContractTemplateWordCommand {
    @NotNull
    public Long ownerId;
    @NotNull
    public String ownerType;
    @NotNull
    public Long orgId;
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long categoryId;

    @ItemType(ContractTemplateWordDTO.class)
    @NotNull
    public List<ContractTemplateWordDTO> templateWords;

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

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Returns the list instance itself, so changes made through it alter this command's list.
     */
    public List<ContractTemplateWordDTO> getTemplateWords() {
        return templateWords;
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

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTemplateWords(List<ContractTemplateWordDTO> templateWords) {
        this.templateWords = templateWords;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
