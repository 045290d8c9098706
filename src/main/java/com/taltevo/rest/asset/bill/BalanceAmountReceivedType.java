/*
 * Pairs three constants with Byte codes 0 to 2 and a text label, and resolves a code back to its
 * constant.
 */
package com.taltevo.rest.asset.bill;

public enum BalanceAmountReceivedType {
    AMOUNT_RECEIVABLE((byte)0, "应收"), AMOUNT_OWED((byte)1, "待收"), AMOUNT_CUSTOMER((byte)2, "自定义");

    private BalanceAmountReceivedType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public static BalanceAmountReceivedType fromCode(Byte code) {
        for (BalanceAmountReceivedType type : BalanceAmountReceivedType.values()) {
            // equals is called on the constant's own non-null code, so a null argument raises
            // nothing and matches no constant. An unmatched code returns null.
            if (type.getCode().equals(code)) {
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

    public Byte code;
    public String description;
}
