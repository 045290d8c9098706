package com.taltevo.rest.flow;

import java.util.List;

/**
 * Result of the list next branches request.
 */
public class ListNextBranchesResponse {
    /**
     * The list is stored as given, so null means no list was set.
     */
    public List<FlowNodeDTO> nodes;

    public List<FlowNodeDTO> getNodes() {
        return nodes;
    }

    public void setNodes(List<FlowNodeDTO> nodes) {
        this.nodes = nodes;
    }
}
