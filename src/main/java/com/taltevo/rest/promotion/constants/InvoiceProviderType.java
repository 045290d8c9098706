/*
 * Invoice provider kinds with Integer codes 0 to 5 and display names; fromCode resolves a Byte
 * code to its constant.
 */
package com.taltevo.rest.promotion.constants;

public enum InvoiceProviderType {
    DEFAULT(0,"默认"),
    BAIWANG_SERVER(1,"百望税控服务器"),
    MINGYUAN(2,"明源"),
    BAIWANG_TAXDISK(3,"百望税控盘"),
    XMBAIWANG(4,"厦门百旺服务器"),
    KJYBAIWANG(5,"科技园百旺服务器");

    public Integer code;
    public String name;
    InvoiceProviderType(Integer code,String name){
        this.code = code;
        this.name = name;

    }

    public static InvoiceProviderType fromCode(Byte code) {
        if(null == code) {
            return null;
        }

        for(InvoiceProviderType val : InvoiceProviderType.values()) {
            // The Integer code is narrowed with byteValue before comparing, so Byte 3 matches
            // BAIWANG_TAXDISK's Integer 3; all six codes fit in a byte, so the narrowing loses
            // nothing.
            if(val.getCode().byteValue() == code.byteValue()) {
                return val;
            }
        }

        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

}
