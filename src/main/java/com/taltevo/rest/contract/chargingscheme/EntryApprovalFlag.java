/*
 * Maps byte codes to two states, INACTIVE at 0 and ACTIVE at 2, each with its own description
 * text.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

public enum EntryApprovalFlag {
    INACTIVE((byte) 0, "关闭"),
    ACTIVE((byte) 2, "开启");

    public byte code;
    public String description;

    EntryApprovalFlag(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * The codes are 0 and 2 with no 1, so fromStatus((byte) 1) finds no match and returns null, as
     * does a null argument.
     */
    public static EntryApprovalFlag fromStatus(Byte code)
    {
        if(code!= null){
            for(EntryApprovalFlag status : EntryApprovalFlag.values()){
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
