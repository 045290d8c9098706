/*
 * Holds an organization id and an isSignedup Byte for a contact listing request.
 */
package com.taltevo.rest.ui.user;

/**
 * Parameters of the list contacts by scene request.
 */
public class ListContactsBySceneCommand {
    public Long organizationId;
    /**
     * Byte wrapper rather than boolean, so null is possible and any byte is stored.
     */
    public Byte isSignedup;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Byte getIsSignedup() {
        return isSignedup;
    }

    public void setIsSignedup(Byte isSignedup) {
        this.isSignedup = isSignedup;
    }
}
