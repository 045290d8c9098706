/*
 * Pairs an entity id with an entity type string, and FlowFireButtonCommand carries a list of these
 * pairs.
 */
package com.taltevo.rest.flow;

/**
 * Flow entity sel.
 */
public class FlowEntitySel {

    public Long entityId;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    /**
     * Raw text that FlowEntityType.fromCode maps to a constant, or to null for an unknown code.
     */
    public String flowEntityType;

    public String getFlowEntityType() {
        return flowEntityType;
    }

    public void setFlowEntityType(String flowEntityType) {
        this.flowEntityType = flowEntityType;
    }
}
