/*
 * Maps how an SMS blacklist entry was created to a byte code, with SYSTEM as 0 and MANUAL as 1.
 */
package com.taltevo.rest.user.user;

public enum SmsBlackListCreateType {
    SYSTEM((byte)0), MANUAL((byte)1);

    public Byte code;

    private SmsBlackListCreateType(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A null code returns null without scanning, and any code matching no constant, such as 2,
     * also returns null, so callers must null-check.
     */
    public static SmsBlackListCreateType fromCode(Byte code){
        if(code != null){
            for(SmsBlackListCreateType actionType : SmsBlackListCreateType.values()){
                if(actionType.getCode().equals(code)){
                    return actionType;
                }
            }
        }

        return null;
    }
}
