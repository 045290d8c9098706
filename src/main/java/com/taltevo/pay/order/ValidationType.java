/*
 * Maps the verification an operation requires to codes: 0 for none, 1 for SMS, 2 for pay password.
 */
package com.taltevo.pay.order;

public enum ValidationType {
    NO_VERIFY(0),
    SMS_VERIFY(1),
    PAY_PASSWORD_VERIFY(2);

    private int code;
    ValidationType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null for null or an unknown code such as 3, not NO_VERIFY.
     */
    public static ValidationType fromCode(Integer code) {
        if(code != null){
            for(ValidationType v : ValidationType.values()){
                if(v.getCode() == code)
                    return v;
            }
        }
        return null;
    }
}
