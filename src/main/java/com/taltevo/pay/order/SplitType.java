/*
 * Maps the two split modes to codes: BYRULE is 1 and BYDESCRIPTOR is 2.
 */
package com.taltevo.pay.order;

public enum SplitType {
    BYRULE(1),
    BYDESCRIPTOR(2);

    private int code;
    SplitType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null or any code other than 1 and 2 returns null.
     */
    public static SplitType fromCode(Integer code) {
        if(code != null){
            for(SplitType v : SplitType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
