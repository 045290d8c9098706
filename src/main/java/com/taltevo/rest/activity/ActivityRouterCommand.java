/*
 * Carries the data for one activity command: the ids of the activity, post, organization, owner,
 * dstUid, module and namespace, along with a subject, a message body, a category and a status
 * byte. Its public fields and its getter/setter pairs share the same state. toString hands the
 * whole object to StringHelper.toJsonString, so every field, set or not, takes part in the text
 * form.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ActivityRouterCommand {
    /**
     * All id fields are boxed, so a null means the value was not supplied. Unboxing a null id into
     * a primitive throws a NullPointerException.
     */
    public Long id;
    public Long postId;
    public Long organizationId;
    public Long ownerId;
    public Long dstUid;
    public Long moduleId;
    /**
     * The namespace is an Integer, while the other identifiers here are Long, so code that copies
     * ids between fields must keep this type apart.
     */
    public Integer namespaceId;
    public String subject;
    public String messageBody;
    public Long categoryId;
    /**
     * This is a raw byte code that this class does not check against any enum; converting it is
     * left to the code that reads it.
     */
    public Byte status;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getDstUid() {
        return dstUid;
    }

    public Long getId() {
        return id;
    }


    public String getMessageBody() {
        return messageBody;
    }

    public Long getModuleId() {
        return moduleId;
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

    public Long getPostId() {
        return postId;
    }

    public Byte getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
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

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Because this serializes the object itself, a new field added here also appears in the string
     * that toString returns.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
