/*
 * Lists the distribution states exposed outward, each as a byte code with a label, and resolves a
 * code back to its constant through fromCode.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

/**
 * <pre>
 * Description: 外部可见的发放状态
 * </pre>
 */
public enum DistributionStatusOuter {

    FINISHED((byte) 2, "发放完成"),
    FAILURE((byte) 3, "发放失败");

    public Byte code;
    public String message;

    private DistributionStatusOuter(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Codes start at 2: fromCode((byte) 3) returns FAILURE, but fromCode((byte) 1), any other
     * unlisted code and null all return null, so callers must handle a null result.
     */
    public static DistributionStatusOuter fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (DistributionStatusOuter distributionStatusOuter : DistributionStatusOuter.values()) {
            if (distributionStatusOuter.getCode().byteValue() == code.byteValue()) {
                return distributionStatusOuter;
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
     * Changing a code rewrites the shared constant for the whole program and changes what fromCode
     * matches from then on.
     */
    public void setCode(Byte code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
