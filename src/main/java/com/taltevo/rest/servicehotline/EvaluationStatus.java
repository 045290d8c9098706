/*
 * An enum with four constants that maps the byte codes 0 to 3 to the possible evaluation outcomes.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>NO: 0:未评价</li>
 * <li>SATISFACTION: 1:满意</li>
 * <li>GENERAL: 2:尚可</li>
 * <li>NOT_SATISFACTION: 3:不满意</li>
 * </ul>
 */
public enum EvaluationStatus {

    NO((byte) 0), SATISFACTION((byte) 1), GENERAL((byte) 2), NOT_SATISFACTION((byte) 3);

    public byte code;

    EvaluationStatus(byte code) {
        this.code = code;
    }

    /**
     * Returns the constant whose code matches; for example, 2 gives GENERAL. Any code outside 0 to
     * 3 gives null.
     */
    public static EvaluationStatus fromCode(byte code) {
        for (EvaluationStatus v : EvaluationStatus.values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
