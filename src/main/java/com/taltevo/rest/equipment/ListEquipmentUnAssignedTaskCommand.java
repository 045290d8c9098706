/*
 * Describes a paged task query scoped by owner, optional target, community and inspection
 * category. ownerType and ownerId carry NotNull, so bean validation rejects a command missing
 * either, and the rest may be null. Paging uses an anchor plus a page size rather than page
 * numbers, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListEquipmentUnAssignedTaskCommand {
    public Integer namespaceId;

    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId ;

    public String targetType;

    public Long targetId;

    public Long communityId;

    public Long inspectionCategoryId;

    /**
     * A Long anchor, not an offset. A null anchor and a null pageSize are not replaced with
     * defaults here, so the reader decides what they mean.
     */
    public Long pageAnchor;

    /**
     * A boxed Integer with no range check here, so zero, negative or very large sizes pass through
     * unchanged.
     */
    public Integer pageSize;

    public ListEquipmentUnAssignedTaskCommand(){

    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getInspectionCategoryId() {
        return inspectionCategoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setInspectionCategoryId(Long inspectionCategoryId) {
        this.inspectionCategoryId = inspectionCategoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
