/*
 * Invoice progress states, each holding a byte code and a Chinese display label. fromCode maps a
 * stored code back to its constant.
 */
package com.taltevo.rest.asset;

public enum AssetInvoiceStatus {
    NOT_CREATED_INVOICE((byte)0, "未开票"),
    CREATING_INVOICE((byte)2, "开票中"),
    PARTLY_INVOICED((byte) 3, "部分开票"),
    INVOICE_CREATED((byte)5, "已开票");

    public Byte code;
    public String desc;

    AssetInvoiceStatus(Byte code, String desc){
        this.code = code;
        this.desc = desc;
    }
    public Byte getCode(){
        return code;
    }
    public String getDesc() {
        return desc;
    }

    /**
     * The codes are 0, 2, 3 and 5, so a code of 1, 4 or null returns null. A null code passes
     * through the loop because equals on a set Byte is false for null.
     */
    public static AssetInvoiceStatus fromCode(Byte code){
        for(AssetInvoiceStatus status : AssetInvoiceStatus.values()) {
            if(status.getCode().equals(code)) {
                return status;
            }
        }
        return null;
    }

}
