/*
 * Two detail types with byte codes 1 and 2 and labels; fromCode resolves a stored byte back to its
 * constant.
 */
package com.taltevo.rest.finance;

public enum DetailTypeEnum {
    RECEIPT((byte)1, "应收"),
    PRE_RECEIPT((byte)2, "预收");

    public byte code;
    public String desc;

    DetailTypeEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values(); null or any byte other than 1 or 2 returns null.
     */
    public static DetailTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (DetailTypeEnum dte : DetailTypeEnum.values()) {
                if (code.byteValue() == dte.getCode()) {
                    return dte;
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

    /**
     * An enum constant is a single shared instance, so this changes the code for every user and
     * what fromCode matches afterwards; setDesc works the same way on the label.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
