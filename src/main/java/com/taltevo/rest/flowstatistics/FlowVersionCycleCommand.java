/*
 * Request identifying one flow version by flow main id, version number and namespace id; a holder
 * with public fields, plain accessors and a JSON toString through StringHelper.
 */
package com.taltevo.rest.flowstatistics;

import com.taltevo.util.StringHelper;

public class FlowVersionCycleCommand {
    public Long flowMainId;
    public Integer flowVersion;
    /**
     * Unlike the statistics commands, this one carries a namespaceId and no date range; all three
     * fields are boxed and may be null.
     */
    public Integer namespaceId;

    public Long getFlowMainId() {
        return flowMainId;
    }

    public Integer getFlowVersion() {
        return flowVersion;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
