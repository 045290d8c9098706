package com.taltevo.rest.yellowPage;

/**
 * Parameters of the get service alliance display mode request.
 */
public class GetServiceAllianceDisplayModeCommand {
    /**
     * Null when the request omits it.
     */
    public Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
