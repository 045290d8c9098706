/*
 * Maps refund order status codes 0 to 3 to constants, using the same numbering as the first four
 * PurchaseOrderStatus values but with no UNDERWAY. fromCode(4) therefore returns null, as does a
 * null argument.
 */
package com.taltevo.rest.promotion.order;

public enum RefundOrderStatus {

    INACTIVE(0),
    NEW_CREATED(1),
    COMPLETED(2),
    CANCELED(3),
    ;

    public int code;

    RefundOrderStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static RefundOrderStatus fromCode(Integer code) {
        if (code != null) {
            for (RefundOrderStatus refundOrderStatus : RefundOrderStatus.values()) {
                if (refundOrderStatus.getCode() == code) {
                    return refundOrderStatus;
                }
            }
        }
        return null;
    }

}
