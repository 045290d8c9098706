/*
 * Names the patrol point whose check items are listed, along with its namespace, through two
 * public boxed fields with plain getters and setters. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class ListPatrolCheckItemsByPointIdCommand {
    public Integer namespaceId;
    public Long pointId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
