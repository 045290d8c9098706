package com.taltevo.rest.user;

/**
 * Parameters of the get app agreement request.
 */
public class GetAppAgreementCommand {
    /**
     * Boxed, so an omitted namespace id reads as null, not zero.
     */
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
