/*
 * Carries the request for one charging scheme's details, named by namespace, category, scheme id
 * and organization, with an optional owner type and id; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetChargingSchemeDetailCommand {
    /**
     * NotNull on the four id fields is enforced only when a Bean Validation validator checks the
     * command; the plain setters accept null.
     */
    @NotNull
    public Integer namespaceId;

    @NotNull
    public Long categoryId;

    @NotNull
    public Long schemeId;

    @NotNull
    public Long orgId;

    /**
     * ownerType and ownerId carry no constraint and may be left null.
     */
    public String ownerType;

    public Long ownerId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSchemeId() {
        return schemeId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
