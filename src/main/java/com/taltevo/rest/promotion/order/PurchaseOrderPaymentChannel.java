/*
 * Names the six payment channels a purchase order records, each with a fixed int code. A channel
 * can be obtained from a stored code or from a PaymentType. fromCode reverses the code lookup and
 * returns null when nothing matches. fromPaymentType never returns null and falls back to UNKNOWN.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.pay.order.PaymentType;

/**
 * 订单支付方式 参照 PaymentType
 */
public enum PurchaseOrderPaymentChannel {
    UNKNOWN(0),
    WECHAT(1),
    ALIPAY(2),
    CASH(3),
    EBANK(4),
    ENTERPRISE_BILL(5),
    ;

    public int code;

    PurchaseOrderPaymentChannel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and unboxes code only after the null check; the codes
     * are distinct, so at most one constant matches. For example, fromCode(4) gives EBANK and
     * fromCode(9) gives null.
     */
    public static PurchaseOrderPaymentChannel fromCode(Integer code) {
        if (code != null) {
            for (PurchaseOrderPaymentChannel purchaseOrderPaymentChannel : PurchaseOrderPaymentChannel.values()) {
                if (purchaseOrderPaymentChannel.getCode() == code) {
                    return purchaseOrderPaymentChannel;
                }
            }
        }
        return null;
    }

    public static PurchaseOrderPaymentChannel fromPaymentType(PaymentType paymentType) {
        PurchaseOrderPaymentChannel resultChannel = UNKNOWN;
        // A switch on a null enum throws NullPointerException, so this guard lets null input keep
        // the UNKNOWN default.
        if (paymentType != null) {
            switch (paymentType) {
                case WECHAT_APPPAY:
                case WECHAT_SCAN_PAY:
                case WECHAT_JS_PAY:
                case WCHAT_CODE_PAY:
                case WECHAT_JS_ORG_PAY:
                    resultChannel = WECHAT;
                    break;
                case ALI_SCAN_PAY:
                case ALI_JS_PAY:
                case ALI_CODE_PAY:
                case ALI_JS_ORG_PAY:
                    resultChannel = ALIPAY;
                    break;
                // Only GATEWAY_PAY maps to EBANK; no PaymentType maps to CASH or ENTERPRISE_BILL,
                // so those come only from fromCode.
                case GATEWAY_PAY:
                    resultChannel = EBANK;
                    break;
                case POS_PAY:
                case REALNAME_PAY:
                case REALNAME_BATCHPAY:
                case WITHOLD:
                case QQWALLET_JS_PAY:
                case QQWALLET_CODE_PAY:
                case BALANCE_PAY:
                case COUPON_PAY:
                case COUPON_BATCHPAY:
                case WITHDRAW:
                case QUICK_PAY:
                case WITHDRAW_AUTO:
                case QQWALLET_JS_ORG_PAY:
                // The listed cases and every other PaymentType constant fall through to UNKNOWN,
                // e.g. QUICK_PAY or BALANCE_PAY.
                default:
                    resultChannel = UNKNOWN;
                    break;
            }
        }

        return resultChannel;
    }
}
