/*
 * Carries the same formId, organizationId and communityId as
 * PostGeneralFormValuesFromImportCommand, but no list of import rows. No field is annotated
 * @NotNull, so each may be null, and setters store values without checks. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class PostGeneralFormValuesFromImportDirectCommand {

    public Long formId;

    public Long organizationId;

    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
