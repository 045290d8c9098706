/*
 * Three form business types with byte codes and labels, each resolvable from its code or from its
 * exact label. The codes for RECEIVABLE and RECEIPT are 1 and 2, the reverse of
 * DefaultBusinessTypeEnum, so a code from one enum gives a different type if looked up in the
 * other.
 */
package com.taltevo.rest.finance;

public enum DefaultFormBusinessTypeEnum {
    RECEIVABLE((byte)1, "应收"),
    RECEIPT((byte)2, "收款"),
    VERIFICATION((byte)3, "核销");

    public byte code;
    public String desc;

    DefaultFormBusinessTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the first constant whose code equals the byte, or null for null or unknown input;
     * (byte)1 gives RECEIVABLE.
     */
    public static DefaultFormBusinessTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (DefaultFormBusinessTypeEnum dfbte : DefaultFormBusinessTypeEnum.values()) {
                if (code.byteValue() == dfbte.getCode()) {
                    return dfbte;
                }
            }
        }

        return null;
    }
    /**
     * Compares with case-sensitive String.equals against each desc; null or empty text returns
     * null without scanning, as does a label that matches no constant.
     */
    public static DefaultFormBusinessTypeEnum fromDesc(String desc) {
        if (desc != null && !desc.isEmpty()) {
            for (DefaultFormBusinessTypeEnum dfbte : DefaultFormBusinessTypeEnum.values()) {
                if (dfbte.desc.equals(desc)) {
                    return dfbte;
                }
            }
        }

        return null;
    }


    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
