/*
 * Limit kinds for a member rule, keyed by byte code: reserved 0, per day, per month, total count
 * and unlimited, each with a Chinese label.
 */
package com.taltevo.rest.promotion.member;

/**
 * <p>
 *规则的限制类型
 * </p>
 */
public enum MemberRuleLimitType {

    /**
     * 预留
     */
    EMPTY((byte)0,"预留"),

    /**
     * 日限制
     */
    TIMES_PER_DAY((byte)1,"日限制"),

    /**
     * 月限制
     */
    TIMES_PER_MOUTH((byte)2,"月限制"),

    /**
     * 总次数限制
     */
    TIMES((byte)3,"总次数限制"),
    /**
     * 无限制
     */
    CONTINUOUS((byte)4,"无限制");

    public Byte code;
    public String message;

    MemberRuleLimitType(Byte code,String message){
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() comparing primitive bytes. fromCode((byte)3) gives TIMES and
     * fromCode((byte)0) gives EMPTY, while null or 5 gives null.
     */
    public static MemberRuleLimitType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MemberRuleLimitType type : MemberRuleLimitType.values()) {
            if (type.getCode().byteValue() == code.byteValue()) {
                return type;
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

    /**
     * setCode and setMessage change this shared constant for the whole JVM, so fromCode then
     * matches the new code.
     */
    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
