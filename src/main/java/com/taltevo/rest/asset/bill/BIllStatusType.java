/*
 * Defines two status constants with byte codes and a lookup from a boxed code back to its
 * constant.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

/**
 *
 * <ul>
 * <li>0: 未完全支付</li>
 * <li>1：已支付完成</li>
 * </ul>
 */
@Deprecated
public enum BIllStatusType {
    UNFINISHED((byte)0), PAIDOFF((byte)1);

    public byte code;

    private BIllStatusType(byte code){
        this.code = code;
    }

    public static BIllStatusType fromCode(Byte code) {
        // The null check must come first because the == below unboxes code. Without it a null
        // would throw; with it, a null or unknown code returns null.
        if (code != null) {
            for (BIllStatusType type : BIllStatusType.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
