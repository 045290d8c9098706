/*
 * Maps the two contract signing states to integer codes and back.
 */
package com.taltevo.pay.user;

public enum SignContract {

    //1:已签约   0：未签约
    NO_SIGNCONTRACT(0), SIGNCONTRACT(1);
    
    private int code;
    
    private SignContract(int code) {
        this.code = code;
    }
    
    public int getCode() {
        return this.code;
    }
    
    /**
     * Returns null, not NO_SIGNCONTRACT, for a null or unknown code, so a missing value stays
     * distinct from unsigned.
     */
    public static SignContract fromCode(Integer code) {
        if(code != null) {
            for(SignContract val : SignContract.values()) {
                if(val.getCode() == code.intValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
