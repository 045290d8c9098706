/*
 * Request for the QR codes of patrol points, scoped by namespace and target id, with the points
 * given as a list of ids. toString renders the command as JSON through StringHelper so it can be
 * logged.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPatrolPointQrcodesCommand {
    
    public Integer namespaceId;
    
    /**
     * The list is stored exactly as passed, whether null, empty or holding duplicates. This class
     * does no checking or copying.
     */
    public List<Long> pointIds;
    
    public Long targetId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getPointIds() {
        return pointIds;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPointIds(List<Long> pointIds) {
        this.pointIds = pointIds;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }
    
    /**
     * Gives a JSON view of the command instead of Object's default class-and-hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
