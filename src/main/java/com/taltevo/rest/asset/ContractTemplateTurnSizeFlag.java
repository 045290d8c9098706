/*
 * Maps the string codes "0" and "1" to two enum constants and back.
 */
package com.taltevo.rest.asset;

public enum ContractTemplateTurnSizeFlag {
    //  0 保留现状（即是小写） 1 是大写
    LOWER("0"),UPPER("1");

    public  String code;

    ContractTemplateTurnSizeFlag(String code) {
        this.code = code;
    }
    /**
     * Scans values() and returns the constant whose code equals the argument exactly; null or an
     * unmatched string such as " 1" gives null.
     */
    public static ContractTemplateTurnSizeFlag fromCode(String code){
        if (code==null){
            return null;
        }
        for (ContractTemplateTurnSizeFlag contractTemplateTurnSizeFlag :ContractTemplateTurnSizeFlag.values()){
             if (contractTemplateTurnSizeFlag.code.toString().equals(code)){
                 return contractTemplateTurnSizeFlag;
             }
        }
        return null;
    }
    public String getCode(){
        return code;
    }
}
