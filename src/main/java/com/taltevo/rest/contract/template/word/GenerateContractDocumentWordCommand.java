/*
 * Requests a document generated from a contract Word template for one contract. contractId and
 * templateWordId pick the inputs, and orgId, categoryId, communityId and namespaceId scope the
 * request; all six are @NotNull. The other fields are optional: an id, a template name, a target
 * file suffix and path, and a Byte persistFlag. @NotNull is enforced only where a Bean Validation
 * validator runs on the command.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GenerateContractDocumentWordCommand {

    @NotNull
    public Long contractId;

    @NotNull
    public Long templateWordId;

    public String ownerType;

    public Long ownerId;

    @NotNull
    public Long orgId;

    @NotNull
    public Long categoryId;

    /**
     * communityId is required here but optional in ListContractTemplateVariableCommand, so a
     * validated generation request always carries a community scope.
     */
    @NotNull
    public Long communityId;

    @NotNull
    public Integer namespaceId;

    public Long id;

    public String templateName;

    public String targetFileSuffix;

    public String targetFilePath;
    /**
     * 1：持久化生成的文档
     */
    public Byte persistFlag;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getContractId() {
        return contractId;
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
     * Returns the boxed Byte as is. A comparison with an int, as in getPersistFlag() == 1, unboxes
     * it and throws NullPointerException when the flag was never set.
     */
    public Byte getPersistFlag() {
        return persistFlag;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public String getTargetFileSuffix() {
        return targetFileSuffix;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Long getTemplateWordId() {
        return templateWordId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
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

    public void setPersistFlag(Byte persistFlag) {
        this.persistFlag = persistFlag;
    }

    public void setTargetFilePath(String targetFilePath) {
        this.targetFilePath = targetFilePath;
    }

    public void setTargetFileSuffix(String targetFileSuffix) {
        this.targetFileSuffix = targetFileSuffix;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateWordId(Long templateWordId) {
        this.templateWordId = templateWordId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
