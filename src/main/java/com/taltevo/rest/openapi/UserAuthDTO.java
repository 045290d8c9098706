/*
 * Result for one user in one namespace, holding two Boolean flags, organizationAuth and
 * familyAuth, alongside the ids.
 */
package com.taltevo.rest.openapi;

public class UserAuthDTO {
    public Long userId;
    public Integer namespaceId;
    /**
     * Boolean wrapper, so it has three states: true, false, and null when unset; unboxing a null
     * value throws NullPointerException.
     */
    public Boolean organizationAuth;
    /**
     * Also a three-state Boolean, independent of organizationAuth.
     */
    public Boolean familyAuth;

    public Boolean getFamilyAuth() {
        return familyAuth;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Boolean getOrganizationAuth() {
        return organizationAuth;
    }

    public Long getUserId() {
        return userId;
    }

    public void setFamilyAuth(Boolean familyAuth) {
        this.familyAuth = familyAuth;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationAuth(Boolean organizationAuth) {
        this.organizationAuth = organizationAuth;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
