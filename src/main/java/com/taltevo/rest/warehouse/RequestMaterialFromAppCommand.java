/*
 * Carries one material request made from the app: which material and category, from which
 * warehouse, for which community, organization and namespace, how many units, plus a free-text
 * field. Every field is a public nullable wrapper with a plain getter and setter, and toString
 * passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class RequestMaterialFromAppCommand {

    /**
     * categoryId, warehouseId and materialId are held separately; this class does not check that
     * they belong together.
     */
    public Long categoryId;

    public Long communityId;

    /**
     * Free text stored without any length, empty or null check.
     */
    public String context;

    public Long materialId;

    public Integer namespaceId;

    public Long organizationId;

    /**
     * Long count with no sign or zero check here, so a value of 0 or -5 is stored as given.
     */
    public Long requestNum;

    public Long warehouseId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContext() {
        return context;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getRequestNum() {
        return requestNum;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setRequestNum(Long requestNum) {
        this.requestNum = requestNum;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
