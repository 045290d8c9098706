package com.taltevo.rest.yellowPage;

public class GetServiceAllianceDisplayModeCommand {
    public Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
