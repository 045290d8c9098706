/*
 * Maps the invoice link entry switch to Byte codes, OFF as 0 and ON as 1, with a reverse lookup by
 * code.
 */
package com.taltevo.rest.asset.invoice;

/**
 * 发票链接生成入口，0- 关闭（默认），1- 开启
 */
public enum InvoiceApplyFlag {
    OFF((byte)0),
    ON((byte)1);

    public Byte code;
    InvoiceApplyFlag(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans the constants in order; fromCode((byte)1) returns ON, and null or any other code
     * returns null because the constant's code is the receiver of equals.
     */
    public static InvoiceApplyFlag fromCode(Byte code) {
        for(InvoiceApplyFlag r : InvoiceApplyFlag.values()) {
            if(r.getCode().equals(code)) {
                return r;
            }
        }
        return null;
    }
}
