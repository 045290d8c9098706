/*
 * Yes/no byte flag, NO as 0 and YES as 1, each with a message label.
 */
package com.taltevo.rest.promotion.base;

/**
 * <ul>
 * <li>0: no</li>
 * <li>1: yes</li>
 * </ul>
 */
public enum BaseFlag {
    NO((byte)0, "否"), YES((byte)1, "是");

    public byte code;
    public String msg;

    BaseFlag(byte code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static BaseFlag fromCode(Byte code) {
        if (null == code) {
            return null;
        }

        // The switch runs on the unboxed byte; any other value, such as 2, returns null.
        switch (code) {
            case 0:
                return NO;
            case 1:
                return YES;
            default:
                return null;
        }
    }

    public static boolean isNo(Byte code) {
        return null != code && code == NO.getCode();
    }

    public static boolean isYes(Byte code) {
        return null != code && code == YES.getCode();
    }

    public byte getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Changes the code on the shared constant; fromCode's switch uses the literals 0 and 1 and
     * ignores this, while isNo and isYes read the new value.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
