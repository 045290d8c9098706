/*
 * Carries one resourceType string as plain text, with no link here to NamespaceCommunityType.
 */
package com.taltevo.rest.namespace;

/**
 * Data of a namespace detail.
 */
public class NamespaceDetailDTO {
    public String resourceType;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
