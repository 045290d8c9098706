/*
 * Pairs a scope source id with its display name; a MomentDTO carries a list of these.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Data of a moment scope.
 */
public class MomentScopeDTO {
    public String sourceName;
    /**
     * Boxed Long, null when unset.
     */
    public Long sourceId;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
