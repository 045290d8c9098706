/*
 * Carries the request parameters for fetching one sale opportunity's form values: community, form,
 * namespace, opportunity and organization ids. All of them are boxed, so an unset value stays
 * null. Fields are public and are also exposed through getters and setters.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

public class GetSaleOpportunityValueByIdCommand {
    public Long communityId;
    public Long formId;
    public Integer namespaceId;
    public Long opportunityId;
    public Long organizationId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFormId() {
        return formId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOpportunityId() {
        return opportunityId;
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

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        // Renders the command as JSON through StringHelper instead of the default identity string,
        // so logs show the field values.
        return StringHelper.toJsonString(this);
    }
}
