/*
 * Request that picks out one sharing bill by sharingBillId, together with the namespace, owner
 * type and id, category and organization fields that scope it. Fields are public and mirrored by
 * plain getters and setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

public class GetSharingBillByIdCommand {

    /**
     * CalculateSharingBillCommand calls the bill field id, but this command calls it
     * sharingBillId.
     */
    public Long sharingBillId;

    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public Long categoryId;

    public Long orgId;

    public Long getCategoryId(){
        return categoryId;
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

    public Long getSharingBillId(){
        return sharingBillId;
    }

    public void setCategoryId(Long categoryId){
        this.categoryId = categoryId;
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

    public void setSharingBillId(Long sharingBillId){
        this.sharingBillId = sharingBillId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
