/*
 * Maps each price source to a one-byte code and a Chinese description, and fromCode resolves a
 * code back to its constant.
 */
package com.taltevo.rest.finance;

/**
 * <ul>
 *     <li>RECEIPT_PRICE((byte) 1, "收款单的收款金额")</li>
 *     <li>RECEIPT_RECEIVABLE_PRICE((byte) 2, "收款单的应收合计金额")</li>
 *     <li>RECEIPT_ADVANCE_PRICE((byte) 3, "收款单的预收合计金额")</li>
 *     <li>RECEIVABLE_TAX_PRICE((byte) 4, "应收单的含税金额")</li>
 *     <li>RECEIVABLE_UNTAX_PRICE((byte) 5, "应收单的不含税金额")</li>
 *     <li>RECEIVABLE_TAX((byte) 6, "应收单的税额")</li>
 *     <li>DOCUMENT_ADVANCE((byte) 7, "单据上的预收金额")</li>
 *     <li>DOCUMENT_RECEIVABLE((byte) 8, "单据上的应收金额")</li>
 *     <li>RECEIVABLE_EXEMPTION((byte) 9, "应收单的增收减免金额")</li>
 *     <li>RECEIVABLE_TOTAL_AMOUNT((byte) 10, "应收单的总金额")</li>
 * </ul>
 */
public enum SourceOfPriceEnum {
    RECEIPT_PRICE((byte) 1, "收款单的收款金额"),
    RECEIPT_RECEIVABLE_PRICE((byte) 2, "收款单的应收合计金额"),
    RECEIPT_ADVANCE_PRICE((byte) 3, "收款单的预收合计金额"),
    RECEIVABLE_TAX_PRICE((byte) 4, "应收单的含税金额"),
    RECEIVABLE_UNTAX_PRICE((byte) 5, "应收单的不含税金额"),
    RECEIVABLE_TAX((byte) 6, "应收单的税额"),
    /**
     * The constants with codes 9 and 10 are declared before those with 7 and 8, so values() and
     * ordinal() follow this order rather than code order. fromCode still finds the right constant
     * because each code is distinct.
     */
    RECEIVABLE_EXEMPTION((byte) 9, "应收单的增收减免金额"),
    RECEIVABLE_TOTAL_AMOUNT((byte) 10, "应收单的总金额"),
    DOCUMENT_ADVANCE((byte) 7, "单据上的预收金额"),
    DOCUMENT_RECEIVABLE((byte) 8, "单据上的应收金额");

    public byte code;
    public String desc;

    private SourceOfPriceEnum(byte code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Widens the byte code to int; for example, RECEIVABLE_TOTAL_AMOUNT gives 10.
     */
    public int intValue() {
        return this.code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * given byte. A null argument, or a code that no constant has such as 11, yields null, so
     * callers must handle a null result.
     */
    public static SourceOfPriceEnum fromCode(Byte code) {
        if (null != code) {
            for (SourceOfPriceEnum sope : SourceOfPriceEnum.values()) {
                if (code.byteValue() == sope.getCode()) {
                    return sope;
                }
            }
        }

        return null;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
