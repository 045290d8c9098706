/*
 * Maps the origin of a request, mobile or PC, to the codes 1 and 2.
 */
package com.taltevo.pay.order;

public enum SourceType {
    MOBILE(1),
    PC(2),
    ;

    private int code;
    SourceType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null or an unknown code such as 0 returns null, so callers must check the result.
     */
    public static SourceType fromCode(Integer code) {
        if(code != null){
            for(SourceType v : SourceType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
