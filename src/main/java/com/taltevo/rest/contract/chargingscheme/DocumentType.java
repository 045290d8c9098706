/*
 * Maps the byte codes 1 and 2 to the WORD and PDF document kinds with their display names.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

public enum DocumentType {
    WORD((byte) 1, "Word"),
    PDF((byte) 2, "PDF");

    public byte code;
    public String description;

    DocumentType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns the constant whose code equals the unboxed argument, so fromStatus((byte) 2) gives
     * PDF; a null or any other code gives null.
     */
    public static DocumentType fromStatus(Byte code)
    {
        if(code!= null){
            for(DocumentType status : DocumentType.values()){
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
