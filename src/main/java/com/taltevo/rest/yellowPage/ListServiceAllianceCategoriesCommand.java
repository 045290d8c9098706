package com.taltevo.rest.yellowPage;

/**
 * Parameters of the list service alliance categories request.
 */
public class ListServiceAllianceCategoriesCommand {
    /**
     * Boxed, so leaving it unset yields null, not zero.
     */
    public Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
