/*
 * Carries a single namespaceId as a primitive int, so an unset value reads as 0 rather than null.
 */
package com.taltevo.rest.promotion.merchant;

public class GetPlatformMerchantCommand {

    public int namespaceId;

    public int getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(int namespaceId) {
        this.namespaceId = namespaceId;
    }
}
