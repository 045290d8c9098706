/*
 * Invoice state as a byte code: 0 and 1 for the two normal states and -1 as an error marker, with
 * lookups by code and by Chinese label.
 */
package com.taltevo.rest.finance;

public enum FinanceInvoiceEnum {
	INVOICE_NO((byte)0, "未开票"),
	INVOICE_YES((byte)1, "已开票"),
	ERRORSTATUS((byte)-1, "错误状态");

    public byte code;
    public String desc;

    private FinanceInvoiceEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static FinanceInvoiceEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceInvoiceEnum fsts : FinanceInvoiceEnum.values()) {
                if (code.byteValue() == fsts.getCode()) {
                    return fsts;
                }
            }
        }
        return null;
    }
    /**
     * Unlike fromCode, which returns null when nothing matches, this returns ERRORSTATUS for a
     * null, empty or unknown label, so it never returns null; the match is an exact equals on the
     * label.
     */
    public static FinanceInvoiceEnum fromDesc(String desc) {
        if(desc != null && !desc.isEmpty()){
        	for (FinanceInvoiceEnum fsts : FinanceInvoiceEnum.values()) {
		            if (fsts.getDesc().equals(desc)) {
		                return fsts;
		            }
        	}
        }
        return ERRORSTATUS;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
