/*
 * Request that pairs a list of patrol point ids with one line id within a namespace. The command
 * only carries the ids and does no checking for duplicates, nulls or an empty list.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class RelatePatrolLinePointsCommand {
    /**
     * 巡更点id
     */
    public List<Long> pointIds;
    /**
     * 巡更线路id
     */
    public Long lineId;
    /**
     * 命名空间id
     */
    public Integer namespaceId;

    /**
     * Returns the caller's list itself, so the order and any duplicate ids are kept exactly as
     * sent.
     */
    public List<Long> getPointIds() {
        return pointIds;
    }

    public void setPointIds(List<Long> pointIds) {
        this.pointIds = pointIds;
    }

    public Long getLineId() {
        return lineId;
    }

    public void setLineId(Long lineId) {
        this.lineId = lineId;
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
