/*
 * Request that pairs a list of check item ids with a list of patrol point ids within a namespace.
 * Both sides are lists, so one command can cover many items and many points at once.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class RelatePatrolPointCheckItemsCommand {
    /**
     * 巡检项id
     */
    public List<Long> itemIds;
    /**
     * 巡更点id
     */
    public List<Long> pointIds;
    /**
     * 命名空间id
     */
    public Integer namespaceId;

    /**
     * Neither list is checked here for null, emptiness or duplicates. Both getters return the
     * stored lists rather than copies.
     */
    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

    public List<Long> getPointIds() {
        return pointIds;
    }

    public void setPointIds(List<Long> pointIds) {
        this.pointIds = pointIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
