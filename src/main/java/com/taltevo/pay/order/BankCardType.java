/*
 * Two bank-card kinds, each carrying a fixed integer code.
 */
package com.taltevo.pay.order;

public enum BankCardType {
	PERSONAL(0), BUSINESS(1);

    private int code;

    private BankCardType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for one with no match, such as 2.
     */
    public static BankCardType fromCode(Integer code) {
    	BankCardType role = null;
        if (code != null) {
            for (BankCardType r : values()) {
                if (r.getCode() == code.intValue()) {
                    return r;
                }
            }
        }
        return role;
    }
}
