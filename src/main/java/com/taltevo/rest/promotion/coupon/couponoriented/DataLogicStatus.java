/*
 * Enumerates three record states, each with a byte code and a label, and maps a stored code back
 * to its constant through fromCode.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

/**
 * <ul>
 * <li>INVALID:无效</li>
 * <li>PENDING_REVIEW:待审核</li>
 * <li>NORMAL:正常</li>
 * </ul>
 */
public enum DataLogicStatus {

    INVALID((byte)0,"无效"),
    PENDING_REVIEW((byte)1,"待审核"),
    NORMAL((byte)2,"正常");

    public Byte code;
    public String message;

    DataLogicStatus(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() in declaration order and compares by byteValue, so any Byte instance with the
     * same value matches. A null input, or an unknown code such as 5, yields null rather than an
     * exception.
     */
    public static DataLogicStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        DataLogicStatus[] statuses = DataLogicStatus.values();
        for (DataLogicStatus status : statuses) {
            if (status.getCode().byteValue() == code.byteValue()) {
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
