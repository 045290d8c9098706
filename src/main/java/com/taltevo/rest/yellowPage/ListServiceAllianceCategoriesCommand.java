package com.taltevo.rest.yellowPage;

public class ListServiceAllianceCategoriesCommand {
    public Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
