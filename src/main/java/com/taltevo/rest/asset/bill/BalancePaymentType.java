/*
 * Lists six payment methods, each with a display label and a Byte code, and offers lookups by code
 * or by exact label.
 */
package com.taltevo.rest.asset.bill;

public enum BalancePaymentType {
    /**
     * new Byte(String) parses the decimal text, so the codes run 0 through 5 in declaration order.
     */
    APLI_PAID("支付宝支付", new Byte("0")),
    WECHAT_PAID("微信支付", new Byte("1")),
    BANK_PAID("银行转账", new Byte("2")),
    CARD_PAID("刷卡支付", new Byte("3")),
    CASH_PAID("现金支付", new Byte("4")),
    BALANCE_PAY("电子钱包",new Byte("5"));

    private BalancePaymentType(String description,Byte code){
        this.description = description;
        this.code = code;
    }

    /**
     * A null or unknown code returns null, because equals is called on the constant's non-null
     * code.
     */
    public static BalancePaymentType fromCode(Byte code) {
        for (BalancePaymentType type : BalancePaymentType.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Matches with String.equals, so the label must match exactly, including case and whitespace.
     * A null or unmatched label returns null.
     */
    public static BalancePaymentType fromDescription(String description) {
        for (BalancePaymentType type : BalancePaymentType.values()) {
            if (type.getDescription().equals(description)) {
                return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String description;
    public Byte code;
}
