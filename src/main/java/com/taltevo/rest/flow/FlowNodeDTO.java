/*
 * Identifies one flow node by id, name and level.
 */
package com.taltevo.rest.flow;

/**
 * Data of a flow node.
 */
public class FlowNodeDTO {
    public Long id;
    public String nodeName;
    /**
     * Integer level that may be null. Nothing here enforces ordering or uniqueness between nodes.
     */
    public Integer nodeLevel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public Integer getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(Integer nodeLevel) {
        this.nodeLevel = nodeLevel;
    }
}
