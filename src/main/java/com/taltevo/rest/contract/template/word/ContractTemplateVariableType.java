/*
 * Lists three variable kinds, each with a boxed byte code: SYSTEM 1, CUSTOM 2, CHARGINGITEM 3.
 */
package com.taltevo.rest.contract.template.word;

public enum ContractTemplateVariableType {
    SYSTEM((byte)1),CUSTOM((byte)2),CHARGINGITEM((byte)3);

    ContractTemplateVariableType(Byte code) {
        this.code = code;
    }

    public Byte code;

    /**
     * An instance method, so it is reached through any constant; for example,
     * SYSTEM.fromCode((byte)3) returns CHARGINGITEM. Calling equals on the constant's non-null
     * code makes a null or unknown value return null instead of throwing.
     */
    public ContractTemplateVariableType fromCode(Byte value) {
        for(ContractTemplateVariableType status : ContractTemplateVariableType.values()) {
            if(status.code.equals(value)) {
                return status;
            }
        }
        return null;
    }
    public Byte getCode() {
        return this.code;
    }
}
