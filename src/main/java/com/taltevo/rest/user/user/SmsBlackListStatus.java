/*
 * Byte-coded pass/block status of an SMS blacklist entry, with lookup from its stored code back to
 * the constant.
 */
package com.taltevo.rest.user.user;

public enum SmsBlackListStatus {
    /**
     * 白名单
     */
    PASS((byte)0),
    /**
     * 黑名单
     */
    BLOCK((byte)1);

    public Byte code;

    private SmsBlackListStatus(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * A linear scan over both constants. A null argument or an unknown value such as (byte)5
     * yields null instead of throwing.
     */
    public static SmsBlackListStatus fromCode(Byte code){
        if(code != null){
            for(SmsBlackListStatus actionType : SmsBlackListStatus.values()){
                if(actionType.getCode().equals(code)){
                    return actionType;
                }
            }
        }

        return null;
    }
}
