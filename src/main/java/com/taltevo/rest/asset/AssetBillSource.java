/*
 * Maps three bill sources to byte codes 0, 1 and 2, offers a lookup back from a code, and renders
 * itself through StringHelper's JSON conversion.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetBillSource {
    AUTO((byte) 0),
    THIRD_PARTY((byte) 1),
    MANUAL((byte) 2)
    ;

    private Byte code;

    AssetBillSource(Byte code) {
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches, or null
     * when none does, which includes a null argument.
     */
    public static AssetBillSource fromCode(Byte code){
        for(AssetBillSource a: AssetBillSource.values()){
            if(a.getCode()==code){
                return a;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
