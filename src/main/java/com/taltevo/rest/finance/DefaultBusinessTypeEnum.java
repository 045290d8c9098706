/*
 * Pairs three business types with byte codes 1 to 3 and a Chinese display label each; fromCode
 * turns a stored byte back into its constant.
 */
package com.taltevo.rest.finance;

public enum DefaultBusinessTypeEnum {
    RECEIPT((byte)1, "收款"),
    RECEIVABLE((byte)2, "应收"),
    VERIFICATION((byte)3, "预收冲应收");

    public byte code;
    public String desc;

    DefaultBusinessTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order; null input or a byte outside 1..3 returns null, e.g.
     * fromCode((byte)2) gives RECEIVABLE.
     */
    public static DefaultBusinessTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (DefaultBusinessTypeEnum dbte : DefaultBusinessTypeEnum.values()) {
                if (code.byteValue() == dbte.getCode()) {
                    return dbte;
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
