package com.taltevo.rest.relocation;

/**
 * Node types of the relocation flow, as the flow's node parameters name them.
 */
public enum RelocationFlowNodeParam {
    /**
     * The code matches the constant name, so name() and getCode() give the same text.
     */
    APPROVED("APPROVED");

    private String code;

    RelocationFlowNodeParam(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
