/*
 * Defines the business-center states for purchase and refund orders, each with a byte code and a
 * Chinese display label, and converts them to and from payment-side statuses. getBusinessStatus
 * turns a third-party order status into a business code, and getOrderPayStatus turns a business
 * code back into a payment order status. Both methods use 0 as the "no status" value. The purchase
 * or refund branch is picked by comparing the order type with OrderType codes.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.pay.order.OrderType;

public enum BusinessOrderStatus {
    PURCHASE_NEW_CREATE((byte) 1, "待付款"),
    PURCHASE_UNDER_WAY((byte) 2, "进行中"),
    PURCHASE_COMPLETED((byte) 3, "已完成"),
    PURCHASE_CLOSED((byte) 4, "已关闭"),
    REFUND_NEW_CREATE((byte) 5, "退款中"),
    REFUND_COMPLETED((byte) 6, "退款成功"),
    REFUND_FAILED((byte) 7, "退款失败");

    /**
     * Codes 1 to 4 belong to purchase orders and 5 to 7 to refund orders, and each conversion
     * branch handles only the codes of its own order type.
     */
    public Byte code;
    public String name;

    private BusinessOrderStatus(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares by unboxed byte value, so any Byte with a matching value is found; null or an
     * unknown code returns null.
     */
    public static BusinessOrderStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (BusinessOrderStatus status : BusinessOrderStatus.values()) {
            if (status.getCode() == code.byteValue()) {
                return status;
            }
        }
        return null;
    }

    /**
     * 第三方 -> 业务中心
     *
     * @param status
     * @param orderStatus
     * @param businessOrderType
     * @return
     */
    public static byte getBusinessStatus(byte status, int orderStatus, int businessOrderType) {
        // Only a status of 0 is translated; any non-zero status is treated as already known and
        // returned unchanged. If neither the order type nor the order status matches, 0 comes
        // back. For example, status 0 with the purchase type and the COMPLETED purchase status
        // yields 3. PURCHASE_UNDER_WAY is never produced here.
        if (status == (byte) 0) {
            if (businessOrderType == OrderType.PURCHACE.getCode()) {
                if (orderStatus == PurchaseOrderStatus.NEW_CREATED.getCode()) {
                    status = BusinessOrderStatus.PURCHASE_NEW_CREATE.getCode();
                } else if (orderStatus == PurchaseOrderStatus.COMPLETED.getCode()) {
                    status = BusinessOrderStatus.PURCHASE_COMPLETED.getCode();
                } else if (orderStatus == PurchaseOrderStatus.CANCELED.getCode()) {
                    status = BusinessOrderStatus.PURCHASE_CLOSED.getCode();
                }
            } else if (businessOrderType == OrderType.REFUND.getCode()) {
                // Refund states are read from RefundOrderRefundStatus here, while
                // getOrderPayStatus maps them back through RefundOrderStatus.
                if (orderStatus == RefundOrderRefundStatus.REFUNDING.getCode()) {
                    status = BusinessOrderStatus.REFUND_NEW_CREATE.getCode();
                } else if (orderStatus == RefundOrderRefundStatus.SUCCESS.getCode()) {
                    status = BusinessOrderStatus.REFUND_COMPLETED.getCode();
                } else if (orderStatus == RefundOrderRefundStatus.FAILED.getCode()) {
                    status = BusinessOrderStatus.REFUND_FAILED.getCode();
                }
            }
        }
        return status;
    }

    /**
     * 业务中心 -> 支付订单
     *
     * @param status
     * @param orderType
     * @return
     */
    public static int getOrderPayStatus(byte status, int orderType) {
        if (orderType == OrderType.PURCHACE.getCode()) {
            if (status == BusinessOrderStatus.PURCHASE_NEW_CREATE.getCode()) {
                return PurchaseOrderStatus.NEW_CREATED.getCode();
            } else if (status == BusinessOrderStatus.PURCHASE_UNDER_WAY.getCode()) {
                // The in-progress purchase state is reported as the fixed value 99 rather than as
                // a PurchaseOrderStatus code.
                return 99;
            } else if (status == BusinessOrderStatus.PURCHASE_COMPLETED.getCode()) {
                return PurchaseOrderStatus.COMPLETED.getCode();
            } else if (status == BusinessOrderStatus.PURCHASE_CLOSED.getCode()) {
                return PurchaseOrderStatus.CANCELED.getCode();
            }

        } else if (orderType == OrderType.REFUND.getCode()) {
            if (status == BusinessOrderStatus.REFUND_NEW_CREATE.getCode()) {
                return RefundOrderStatus.NEW_CREATED.getCode();
            } else if (status == BusinessOrderStatus.REFUND_COMPLETED.getCode()) {
                return RefundOrderStatus.COMPLETED.getCode();
            } else if (status == BusinessOrderStatus.REFUND_FAILED.getCode()) {
                // A failed refund maps to the INACTIVE refund order status.
                return RefundOrderStatus.INACTIVE.getCode();
            }
        }
        // Reached for an unknown order type, or for a status code that belongs to the other order
        // type, such as 5 with the purchase type.
        return 0;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns the Chinese display label, not the constant's identifier that name() gives.
     */
    public String getName() {
        return name;
    }

    /**
     * The fields are public and writable on a shared enum constant, so a change here is seen by
     * every user of that constant for the rest of the run.
     */
    public void setCode(Byte code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
