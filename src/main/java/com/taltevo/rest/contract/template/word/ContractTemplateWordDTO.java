/*
 * Holds one contract template document record: name, owner and organization scope, category,
 * content type with a URI and a URL, file size, creator, creation and update details, a delete
 * flag and an initial parameter string. All fields are public, with matching getters and setters
 * that neither convert nor validate, and toString renders the object through
 * StringHelper.toJsonString. CreateContractTemplateWordCommand carries a list of these objects.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ContractTemplateWordDTO {
    public Long id;

    public String name;

    public Integer namespaceId;

    public Long ownerId;

    public String ownerType;

    public Long categoryId;

    /**
     * Opaque text here; the class never parses or validates it.
     */
    public String initParams;

    public String templateOwner;

    /**
     * A free String; ContractTemplateContentType.fromStatus maps "document" or "template" to a
     * constant and anything else, including null, to null.
     */
    public String contentType;

    /**
     * contentUri and contentUrl are separate values, and neither is derived from the other in this
     * class.
     */
    public String contentUri;

    public Long creatorUid;

    /**
     * createTime is a java.sql.Timestamp while updateTime is a plain String, so the two cannot be
     * compared directly without converting one of them.
     */
    public Timestamp createTime;

    /**
     * A boxed Byte with no values defined here, so null and any byte are accepted.
     */
    public Byte deleteFlag;

    public Long orgId;

    public Byte contracttemplateType;

    /**
     * Integer caps the value at 2,147,483,647, so a larger size cannot be held in this field.
     */
    public Integer fileSize;

    public String contentUrl;

    public String updateName;

    public String updateTime;

    /**
     * Accessors run in alphabetical order and simply read or assign the field.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Byte getContracttemplateType() {
        return contracttemplateType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Long getId() {
        return id;
    }

    public String getInitParams() {
        return initParams;
    }

    public String getName() {
        return name;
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

    public String getTemplateOwner() {
        return templateOwner;
    }

    public String getUpdateName() {
        return updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContracttemplateType(Byte contracttemplateType) {
        this.contracttemplateType = contracttemplateType;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInitParams(String initParams) {
        this.initParams = initParams;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setTemplateOwner(String templateOwner) {
        this.templateOwner = templateOwner;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
