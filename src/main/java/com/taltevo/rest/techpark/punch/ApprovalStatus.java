/*
 * Numbers seventeen punch and approval statuses with byte codes 0 through 16, in declaration
 * order. Unlike ExceptionStatus, it has no lookup that turns a code back into a constant.
 */
package com.taltevo.rest.techpark.punch;

public enum ApprovalStatus {
    NORMAL((byte)0),
    BELATE((byte)1),
    LEAVEEARLY((byte)2),
    UNPUNCH((byte)3),
    BLANDLE((byte)4),
    ABSENCE((byte)5),
    SICK((byte)6),
    EXCHANGE((byte)7),
    OUTWORK((byte)8),
    OVERTIME((byte)9),
    HALFABSENCE((byte)10),
    HALFSICK((byte)11),
    HALFEXCHANGE((byte)12),
    HALFOUTWORK((byte)13),
    WAITING_FOR_APPROVING((byte)14),
    AGREEMENT((byte)15),
    REJECTION((byte)16);

    public byte code;

    private ApprovalStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
