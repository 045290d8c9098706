/*
 * Looks up enum constants by a Byte code.
 */
package com.taltevo.rest.contract.statemachine;

/**
 * Contract type.
 */
public enum ContractType {
    ;

    private Byte code;

    ContractType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Byte.equals, so matching is by numeric value, not identity; when no constant
     * matches, the method returns null rather than throwing.
     */
    public static ContractType fromCode(Byte code) {
        for (ContractType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
