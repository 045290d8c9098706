/*
 * Maps purchase-order status codes 0 to 4 to constants, with UNDERWAY at 4. fromCode returns the
 * constant whose code equals the argument, or null when the argument is null or matches none, e.g.
 * 4 gives UNDERWAY and 5 gives null.
 */
package com.taltevo.rest.promotion.order;

public enum PurchaseOrderStatus {

    INACTIVE(0),
    NEW_CREATED(1),
    COMPLETED(2),
    CANCELED(3),
    UNDERWAY(4) //执行中
    ;

    public int code;

    PurchaseOrderStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PurchaseOrderStatus fromCode(Integer code) {
        if (code != null) {
            for (PurchaseOrderStatus purchaseOrderStatus : PurchaseOrderStatus.values()) {
                if (purchaseOrderStatus.getCode() == code) {
                    return purchaseOrderStatus;
                }
            }
        }
        return null;
    }

}
