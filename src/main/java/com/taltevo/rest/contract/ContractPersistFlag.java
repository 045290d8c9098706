/*
 * Maps the byte codes 0 and 1 to FALSE and TRUE for a two-valued persist flag, and fromStatus does
 * the reverse lookup.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public enum ContractPersistFlag {
    FALSE((byte)0),
    TRUE((byte)1);

    public byte code;

    private ContractPersistFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ContractPersistFlag fromStatus(Byte code) {
        if(code != null) {
            for (ContractPersistFlag status : ContractPersistFlag.values()) {
                // The Byte is unboxed here, which is why null is rejected above; any value other
                // than 0 or 1 ends in null.
                if(status.getCode() == code) {
                    return status;
                }
            }
        }
        return null;
    }
    
    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
