/*
 * Lookup request keyed by a namespace id and a Long sourceId; ListOrganizationMembershipDTO holds
 * sourceId as a String, so copying between them needs conversion.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class GetOrganizationMembershipCommand {
    public Integer namespaceId;
    public Long sourceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
