/*
 * Holds the query fields for listing the migration log entries of one door: a required doorId and
 * the paging pair pageAnchor and pageSize, each with a getter and setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListDoorMigrationLogsCommand {
    /**
     * NotNull is enforced only when a validator runs; setDoorId accepts null.
     */
    @NotNull
    public Long doorId;

    public Long pageAnchor;

    public Integer pageSize;

    public Long getDoorId() {
        return doorId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
