/*
 * Form lifecycle states coded as bytes 0, 1 and 2, with a lookup from a code back to its constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormStatus {
    /** 失效 */
    INVALID((byte)0),
    /** 配置中 */
    CONFIG((byte)1),
    /** 已发布 */
    RUNNING((byte)2);

    public byte code;

    private GeneralFormStatus(byte code) {
        this.code = code;
    }

    /**
     * Compares primitive bytes across values(), so fromCode((byte) 2) returns RUNNING and any code
     * outside 0 to 2 returns null.
     */
    public static GeneralFormStatus fromCode(byte code) {
        for (GeneralFormStatus fieldTemplateType : GeneralFormStatus.values()) {
            if (fieldTemplateType.getCode() == code) {
                return fieldTemplateType;
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
