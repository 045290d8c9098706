/*
 * Maps refund status codes 0 to 3 to constants. fromCode walks values() and returns the one whose
 * code equals the argument, or null for null or unmatched input, e.g. 2 gives SUCCESS and 7 gives
 * null.
 */
package com.taltevo.rest.promotion.order;

public enum RefundOrderRefundStatus {

    UNKNOWN(0),
    REFUNDING(1),
    SUCCESS(2),
    FAILED(3)
    ;

    public int code;

    RefundOrderRefundStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static RefundOrderRefundStatus fromCode(Integer code) {
        if (code != null) {
            for (RefundOrderRefundStatus purchaseOrderPaymentStatus : RefundOrderRefundStatus.values()) {
                if (purchaseOrderPaymentStatus.getCode() == code) {
                    return purchaseOrderPaymentStatus;
                }
            }
        }
        return null;
    }

}
