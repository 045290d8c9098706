/*
 * Request for one door's migration log, paged by anchor and size.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListDoorMigrationLogsCommand {
    /**
     * NotNull makes Bean Validation report a violation when doorId is null, but only where a
     * validator is actually run on this object.
     */
    @NotNull
    public Long doorId;

    /**
     * pageAnchor and pageSize carry no constraint and may stay null.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public ListDoorMigrationLogsCommand() {
    }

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
