/*
 * Maps the three bank card bind methods to fixed integer codes 1 to 3 and looks a constant up
 * again from its code.
 */
package com.taltevo.pay.user;

public enum BankCardBindType {
             
   THREE_ELEMENTS_BIND(1), FOUR_ELEMENTS_BIND(2), REALNAME_PAY_BIND(3);
         
    private int code;
    
    private BankCardBindType(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return this.code;
    }
    
    /**
     * Returns null for a null code or an unmatched one, such as 0 or 4.
     */
    public static BankCardBindType fromCode(Integer code) {
        if(code != null) {
            for(BankCardBindType val : BankCardBindType.values()) {
                if(val.getCode() == code.intValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
