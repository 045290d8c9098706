/*
 * Carries an id together with namespace and organization identifiers, as a serializable request
 * bean with plain accessors.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class ObtainDetailCommand implements Serializable{
    public static final long serialVersionUID = 51673911860278128L;
    
    /**
     * All three fields are boxed, so any that are not supplied stay null, and no accessor checks
     * or fills them.
     */
    public Long id;
    
    public Integer namespaceId;
    
    public Long organizationId;
    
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
