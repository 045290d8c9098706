package com.taltevo.rest.namespace;

/**
 * Parameters of the get namespace detail request.
 */
public class GetNamespaceDetailCommand {
    /**
     * Boxed, so an omitted namespace id stays null rather than 0.
     */
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
