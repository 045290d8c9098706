/*
 * Defines two tax flag constants keyed by a byte code, 0 for NT and 1 for YT, and finds a constant
 * from a boxed code.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public enum ContractTemplateTaxFlag {
    NT((byte)0,"NT"),YT((byte)1,"YT");

    ContractTemplateTaxFlag(byte code, String desc) {
        this.code = code;
        this.description = desc;
    }

    public byte code;
    public String description;

    public static ContractTemplateTaxFlag fromStatus(Byte code){
        if(code != null){
            for(ContractTemplateTaxFlag flag : ContractTemplateTaxFlag.values()){
                // The boxed code is unboxed for ==, which cannot throw NullPointerException
                // because null is ruled out above; (byte)1 returns YT, and 2 falls through to
                // null.
                if(flag.getCode() == code)
                    return flag;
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
