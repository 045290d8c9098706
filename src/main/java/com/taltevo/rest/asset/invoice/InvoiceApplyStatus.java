/*
 * Lists the three invoice application review states with Byte codes 1 to 3 and display text, plus
 * lookup by code.
 */
package com.taltevo.rest.asset.invoice;

public enum InvoiceApplyStatus {

	//1，待审核；2，审核中；3，审核通过
    WAITING((byte)1,"待审核"),
	UNDER_REVIEW((byte)2,"审核中"),
	VERIFIED((byte)3,"审核通过");

    public Byte code;
    public String desc;
    InvoiceApplyStatus(Byte code,String desc){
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
     * fromCode((byte)2) gives UNDER_REVIEW; null or a code outside 1 to 3 gives null, since each
     * constant's code is the receiver of equals.
     */
    public static InvoiceApplyStatus fromCode(Byte code) {
        for(InvoiceApplyStatus r : InvoiceApplyStatus.values()) {
            if(r.getCode().equals(code)) {
                return r;
            }
        }
        return null;
    }
}
