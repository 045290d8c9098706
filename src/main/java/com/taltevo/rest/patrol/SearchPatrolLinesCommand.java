/*
 * Carries the filter and paging inputs for a patrol-line search as a bean with public fields plus
 * getters and setters over them. It has the same fields as SearchPatrolCheckItemsCommand except
 * that isOrder takes the place of isSankClosed. All values are wrapper types or String, so an
 * unset filter stays null; only ownerId and ownerType are marked @NotNull.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SearchPatrolLinesCommand {

    public Integer         namespaceId;
    @NotNull
    public Long            ownerId;
    /**
     * As with ownerId, null is rejected only when a Bean Validation validator checks the object,
     * not by the setter or by assigning the public field.
     */
    @NotNull
    public String          ownerType;

    public String          targetType;

    public Long            targetId;

    public String          name;

    public Byte            status;

    public Byte            serviceType;

    public Integer         pageSize;

    public Long            pageAnchor;

    /**
     * A Byte wrapper, so null stays distinct from 0; unboxing it while null throws
     * NullPointerException.
     */
    public Byte            isOrder;

    public Byte getIsOrder() {
        return isOrder;
    }

    public String getName() {
        return name;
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

    public Byte getServiceType() {
        return serviceType;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setIsOrder(Byte isOrder) {
        this.isOrder = isOrder;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Delegates to StringHelper.toJsonString(this), so renaming or adding fields changes the
     * returned text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
