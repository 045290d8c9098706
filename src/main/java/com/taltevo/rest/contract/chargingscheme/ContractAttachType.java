/*
 * Maps the byte codes 1 and 2 to the FILE and DOCUMENT attachment kinds, each with a short
 * description.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

public enum ContractAttachType {
    FILE((byte) 1, "file"),
    DOCUMENT((byte) 2, "document");

    public byte code;
    public String description;

    ContractAttachType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Scans values() and compares each byte code with the unboxed argument; a null or unmatched
     * code returns null, so fromStatus((byte) 3) yields null.
     */
    public static ContractAttachType fromStatus(Byte code)
    {
        if(code!= null){
            for(ContractAttachType status : ContractAttachType.values()){
                if(status.getCode() == code){
                    return status;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
