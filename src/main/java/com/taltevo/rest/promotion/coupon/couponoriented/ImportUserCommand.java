/*
 * Carries only the namespace for an import of users; the imported data itself is not a field here.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public class ImportUserCommand {

    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
