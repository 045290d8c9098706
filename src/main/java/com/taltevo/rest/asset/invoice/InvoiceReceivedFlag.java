/*
 * Enumerates two received states, each holding a byte code and a display text, with linear lookups
 * from either value back to its constant.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceReceivedFlag {

    //收到发票的状态： 0：待领， 1：已领
    NOT_RECEIVED((byte) 0, "待领"),
    RECEIVED((byte) 1, "已领");

    public Byte code = null;
    public String desc = null;

    InvoiceReceivedFlag(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() in order and compares with equals, so fromCode((byte) 1) returns RECEIVED,
     * while 2 or null returns null.
     */
    public static InvoiceReceivedFlag fromCode(Byte code) {
        for (InvoiceReceivedFlag LootType : InvoiceReceivedFlag.values()) {
            if (LootType.getCode().equals(code)) {
                return LootType;
            }
        }
        return null;
    }

    /**
     * Runs the same scan on desc; the match is exact, and null or unknown text returns null.
     */
    public static InvoiceReceivedFlag fromDesc(String desc) {
        for (InvoiceReceivedFlag LootType : InvoiceReceivedFlag.values()) {
            if (LootType.getDesc().equals(desc)) {
                return LootType;
            }
        }
        return null;
    }
}
