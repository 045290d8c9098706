package com.taltevo.rest.flow;

/**
 * Result of the list next branches request.
 */
public class ListNextBranchesResponse {
    public String nodes;

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }
}
