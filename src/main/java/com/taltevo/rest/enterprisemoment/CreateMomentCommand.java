/*
 * Request bean for creating a moment: text content plus organization and tag ids, each declared
 * beside its own accessor pair.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the create moment request.
 */
public class CreateMomentCommand {

    /**
     * Plain String; this class makes no length or emptiness check on it.
     */
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long tagId;

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }
}
