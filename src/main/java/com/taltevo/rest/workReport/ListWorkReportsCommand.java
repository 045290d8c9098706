/*
 * Holds the inputs of a list request: an owner given by a type string and an id, a module id, and
 * a Long page anchor. All four are nullable wrappers with no defaults, so a caller that omits one
 * sends null.
 */
package com.taltevo.rest.workReport;

/**
 * Parameters of the list work reports request.
 */
public class ListWorkReportsCommand {
    public String ownerType;
    public Long ownerId;
    public Long moduleId;
    public Long pageAnchor;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
