/*
 * Carries one namespace: its integer id, name, domain URL and the list of CommunityDTO entries
 * under it. Fields are public and mirrored by getters and setters, so field-based and bean-based
 * serializers see the same values.
 */
package com.taltevo.rest.amalgamation;

import java.util.List;

public class NamespaceDTO {

    public Integer namespaceId;
    public String namespaceName;
    public String domainUrl;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * this DTO.
     */
    public List<CommunityDTO> communityDTOS;

    public List<CommunityDTO> getCommunityDTOS() {
        return communityDTOS;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNamespaceName() {
        return namespaceName;
    }

    public void setCommunityDTOS(List<CommunityDTO> communityDTOS) {
        this.communityDTOS = communityDTOS;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNamespaceName(String namespaceName) {
        this.namespaceName = namespaceName;
    }
}
