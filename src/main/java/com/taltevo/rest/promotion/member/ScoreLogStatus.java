/*
 * Maps the two score-log statuses to byte codes 1 and 2, each with a Chinese label; no constant
 * uses code 0.
 */
package com.taltevo.rest.promotion.member;

public enum ScoreLogStatus {
    ENABLED((byte)1,"有效"), DISABLED((byte)2, "失效");

    public Byte code;
    public String message;

    ScoreLogStatus(Byte code, String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Linear scan over values(); a null input, or any code other than 1 or 2, yields null, so
     * callers must handle a null result.
     */
    public static ScoreLogStatus fromCode(Byte code){
        if (code == null){
            return null;
        }
        for (ScoreLogStatus status : ScoreLogStatus.values()){
            if (status.getCode().byteValue() == code.byteValue()){
                return status;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
