/*
 * Request carrying only a namespace id, an int that reads 0 when never set.
 */
package com.taltevo.rest.promotion.activity;

public class GetActivityExtensionGoodsListCommand {
    public int namespaceId;

    public int getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(int namespaceId) {
        this.namespaceId = namespaceId;
    }
}
