/*
 * Marks a project as default (1) or personal (0); DEFAULT is declared first though its code is
 * higher, and values() follows that order.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetProjectDefaultFlag {
    DEFAULT((byte)1),
    PERSONAL((byte)0);


    private Byte code;

    AssetProjectDefaultFlag(Byte code) {
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    /**
     * Returns the first declared constant whose code matches, or null when none matches; a null
     * argument matches no constant and gives null.
     */
    public static AssetProjectDefaultFlag fromCode(Byte code){
        for(AssetProjectDefaultFlag a: AssetProjectDefaultFlag.values()){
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
