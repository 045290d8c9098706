/*
 * Flags a bill template as unselected (0) or selected (1), with a lookup from a Byte code and JSON
 * text via StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetBillTemplateSelectedFlag {
    UNSELECTED((byte)0),
    SELECTED((byte)1);


    private Byte code;

    AssetBillTemplateSelectedFlag(Byte code) {
        this.code = code;
    }


    public Byte getCode() {
        return code;
    }

    /**
     * Returns the first constant whose code matches the argument, or null when none does; a null
     * argument matches nothing and so returns null.
     */
    public static AssetBillTemplateSelectedFlag fromCode(Byte code){
        for(AssetBillTemplateSelectedFlag a: AssetBillTemplateSelectedFlag.values()){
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
