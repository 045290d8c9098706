/*
 * Request for a page of sharing bills, scoped by namespace, owner, category and organization, and
 * also carrying an energyChargingItemId. Paging is described by three fields, paginationType,
 * pageSize and pageAnchor, which this class only stores; it sets no defaults and checks no bounds.
 * Fields are public with plain getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

public class ListSharingBillsCommand {

    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public Long categoryId;

    public Long orgId;

    public String paginationType;

    /**
     * A pageSize or pageAnchor that is not set stays null, since the fields are boxed and have no
     * default.
     */
    public Integer pageSize;

    /**
     * pageAnchor is a Long, the same type as ListSharingBillsResponse.nextPageAnchor.
     */
    public Long pageAnchor;

    public Long energyChargingItemId;

    public Long getCategoryId(){
        return categoryId;
    }

    public Long getEnergyChargingItemId(){
        return energyChargingItemId;
    }

    public Integer getNamespaceId(){
        return namespaceId;
    }

    public Long getOrgId(){
        return orgId;
    }

    public Long getOwnerId(){
        return ownerId;
    }

    public String getOwnerType(){
        return ownerType;
    }

    public Long getPageAnchor(){
        return pageAnchor;
    }

    public Integer getPageSize(){
        return pageSize;
    }

    public String getPaginationType(){
        return paginationType;
    }

    public void setCategoryId(Long categoryId){
        this.categoryId = categoryId;
    }

    public void setEnergyChargingItemId(Long energyChargingItemId){
        this.energyChargingItemId = energyChargingItemId;
    }

    public void setNamespaceId(Integer namespaceId){
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId){
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId){
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType){
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor){
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize){
        this.pageSize = pageSize;
    }

    public void setPaginationType(String paginationType){
        this.paginationType = paginationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
