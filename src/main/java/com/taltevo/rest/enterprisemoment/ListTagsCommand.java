/*
 * Request bean for listing the tags of one organization, with tagOnlyFlag kept as a boxed Byte
 * whose allowed values are not fixed here.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the list tags request.
 */
public class ListTagsCommand {
    public Long organizationId;
    public Byte tagOnlyFlag;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Byte getTagOnlyFlag() {
        return tagOnlyFlag;
    }

    public void setTagOnlyFlag(Byte tagOnlyFlag) {
        this.tagOnlyFlag = tagOnlyFlag;
    }
}
