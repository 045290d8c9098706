/*
 * Identifies one record by id within a namespace and an organization, as a serializable bean with
 * plain accessors.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class EnterpriseObtainDetailDTO implements Serializable {

    public static final long serialVersionUID = -1327726200474968364L;

    public Integer namespaceId;

    public Long organizationId;

    /**
     * All three identifiers are wrapper types, so an unset one is null, and unboxing it into a
     * primitive throws NullPointerException.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
