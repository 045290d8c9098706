/*
 * Carries one template document record: content location strings, file metadata, creator details
 * and owner scope, each a public field with a matching getter and setter. Setters assign without
 * validation or copying. toString passes the instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.template;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class PaymentNotifyTemplateWordsDTO {
    public Long id;
    /**
     * contentUrl and contentUri are independent strings. Nothing here derives one from the other
     * or keeps them in step, so a caller that changes one must update the other itself.
     */
    public String contentUrl;
    public String contentUri;
    public String contentType;
    public String templateName;
    /**
     * fileSize is a boxed Integer, so it may be null. No check here rejects negative values or
     * guards against counts above Integer.MAX_VALUE, which is 2147483647.
     */
    public Integer fileSize;
    /**
     * java.sql.Timestamp is mutable, and the getter and setter pass the same reference through.
     * Changing the object returned by getUpdateTime therefore also changes this record's value.
     */
    public Timestamp updateTime;
    public String createName;
    public Long createUid;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    public Long categoryId;
    /**
     * referId is stored and returned as given; nothing here checks that it points at an existing
     * record.
     */
    public Long referId;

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

    public String getCreateName() {
        return createName;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getReferId() {
        return referId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Timestamp getUpdateTime() {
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

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
