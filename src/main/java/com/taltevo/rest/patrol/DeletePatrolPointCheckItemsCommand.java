/*
 * Carries a request to remove check items from one patrol point: the namespace, the point ID and
 * the list of check item IDs, held in public fields with plain getters and setters.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeletePatrolPointCheckItemsCommand {
    public Integer namespaceId;

    public Long pointId;
    /**
     * The setter stores the caller's list itself, null included, so later changes to that list
     * show here.
     */
    public List<Long> checkItemIds;

    public List<Long> getCheckItemIds() {
        return checkItemIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setCheckItemIds(List<Long> checkItemIds) {
        this.checkItemIds = checkItemIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the text follows that helper.
     */
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
