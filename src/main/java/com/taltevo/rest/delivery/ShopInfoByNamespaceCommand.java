/*
 * Carries a shop lookup by namespace with a keyword filter. Either field may be left null, and
 * nothing here trims or checks the keyword.
 */
package com.taltevo.rest.delivery;

public class ShopInfoByNamespaceCommand {
    public String keyword;
    public Integer namespaceId;

    public String getKeyword() {
        return keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
