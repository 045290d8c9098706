/*
 * Maps purchase-order payment-status codes 0 to 3 to constants. fromCode scans the constants and
 * returns null for a null or unmatched code, e.g. fromCode(2) is PAID and fromCode(5) is null.
 */
package com.taltevo.rest.promotion.order;

public enum PurchaseOrderPaymentStatus {

    UNKNOWN(0),
    UNPAID(1),
    PAID(2),
    FAILED(3)
    ;

    public int code;

    PurchaseOrderPaymentStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PurchaseOrderPaymentStatus fromCode(Integer code) {
        if (code != null) {
            for (PurchaseOrderPaymentStatus purchaseOrderPaymentStatus : PurchaseOrderPaymentStatus.values()) {
                if (purchaseOrderPaymentStatus.getCode() == code) {
                    return purchaseOrderPaymentStatus;
                }
            }
        }
        return null;
    }

}
