/*
 * Links a contract to a template. contractId is the only @NotNull field; templateId, owner id,
 * organization, category, namespace, an id and a contract number are all optional. Unlike most
 * commands here, it has an ownerId but no ownerType field.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SetContractTemplateWord2ContractCommand {

    @NotNull
    public Long contractId;

    /**
     * Optional even though the command links a template, so a null templateId reaches the handler
     * unchecked, and that handler decides what null means.
     */
    public Long templateId;

    public Long ownerId;

    public Long orgId;

    public Long categoryId;

    public Integer namespaceId;

    public Long id;

    /**
     * A String next to the numeric contractId; nothing here checks that the two refer to the same
     * contract.
     */
    public String contractNumber;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNumber() {
        return contractNumber;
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

    public Long getTemplateId() {
        return templateId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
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

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
