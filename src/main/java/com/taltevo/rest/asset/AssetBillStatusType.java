/*
 * Pairs two payment states with byte codes and descriptions. Its codes differ from
 * AssetBillStatus, where UNPAID is 1; here UNPAID is 0.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetBillStatusType {
    UNPAID((byte)0,"未缴"), PAID((byte)1,"已缴");

    private byte code;
    private String desc;

    private AssetBillStatusType(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc(){
        return desc;
    }

    /**
     * A null code returns null before the loop so it is never unboxed; otherwise the Byte unboxes
     * and compares by value, so 1 gives PAID and 5 gives null.
     */
    public static AssetBillStatusType fromCode(Byte code) {
        if(code!=null) {
            for (AssetBillStatusType type : values()) {
                if (type.code == code) {
                    return type;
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
