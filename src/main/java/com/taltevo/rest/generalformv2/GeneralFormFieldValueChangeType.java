/*
 * Lists the four field change kinds with byte codes 0 to 3 and decodes them.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormFieldValueChangeType {

    /**
     * 无变更
     */
    NO_CHANGE((byte)0),

    /**
     * 变更
     */
    MODIFY((byte)1),

    /**
     * 添加
     */
    ADD((byte)2),

    /**
     * 删除
     */
    DELETE((byte)3);

    GeneralFormFieldValueChangeType(byte code) {
        this.code = code;
    }

    public byte code;

    /**
     * Compares primitive bytes with ==, so matching is exact; a code outside 0 to 3 returns null,
     * and a null Byte argument throws on unboxing.
     */
    public static GeneralFormFieldValueChangeType fromCode(byte code){
        for (GeneralFormFieldValueChangeType type: GeneralFormFieldValueChangeType.values()) {
            if (type.getCode() == code) {
                return type;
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
