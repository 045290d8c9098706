/*
 * Exposes a single nodeType string through a getter; there is no setter here.
 */
package com.taltevo.android.vendor.modual.park.model;

/**
 * 工作流当前节点的参数
 */
public class NodeParam {
    private String nodeType;

    public String getNodeType() {
        return nodeType;
    }
}
