/*
 * Describes a batch delete of equipment within a namespace, an inspection category and an owner
 * scope. It declares no constructor or toString, and no field carries a validation annotation, so
 * every field may be null.
 */
package com.taltevo.rest.equipment;

public class BatchDeleteEquipmentsCommand {

    public Long namespaceId;             // 域空间ID

    public Long inspectionCategoryId;    // 检查项分类ID

    public String ownerType;               // maybe eh_community

    public Long ownerId;                   // communityId

    public Long communityId;                 // communityId

    /**
     * The ids travel as one String rather than a list, so the code that reads them must split and
     * parse the string. The separator is not fixed here.
     */
    public String equipmentIds;          // 批量删除的Ids


    public Long getCommunityId() {
        return communityId;
    }

    public String getEquipmentIds() {
        return equipmentIds;
    }

    public Long getInspectionCategoryId() {
        return inspectionCategoryId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setEquipmentIds(String equipmentIds) {
        this.equipmentIds = equipmentIds;
    }

    public void setInspectionCategoryId(Long inspectionCategoryId) {
        this.inspectionCategoryId = inspectionCategoryId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
