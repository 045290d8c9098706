/*
 * Shared constants for the payment module: extra key names, error and status codes, enum lookups
 * from numeric or string codes, and local broadcast action names. The three action strings are
 * built from ZlPayManager's application id when this class is first initialized, so that id must
 * be available before any of them is read.
 */
package com.taltevo.android.pay;

public class PayConstant {
    public static final String KEY_STATUS = "payment_status_key";
    public static final String KEY_ORDER_NO = "payment_order_no";
    public static final String KEY_ERROR_CODE = "payment_error_code";
    public static final String KEY_ERROR_DESC = "payment_error_desc";

    /** 0 表示未能调用第三方的支付功能 */
    public static final int PAYMENT_ERROR_INVALID_PARAMS = 0;
    /** 2 第三方错误或者用户取消 */
    public static final int PAYMENT_ERROR_THIRD_PART_ERROR = 2;
    /** 1 服务器错误 */
    public static final int PAYMENT_ERROR_REST_ERROR = 1;

    /** 用户取消 */
    public static final int STATUS_CODE_CANCEL = -2;
    /** 错误 */
    public static final int STATUS_CODE_ERROR = -1;
    /** 成功 */
    public static final int STATUS_CODE_SUCCESS = 0;
    /** 未知 */
    public static final int STATUS_CODE_UNKOWN = -3;

    public static final String KEY_ORDER_JSON_STRING = "orderJsonString";

    public static final int SDK_PAY_FLAG = 1;

    public static final String PAY_HOST = "https://secpay.example";
    public static final String PAY_PWD = "zl_new_pay";

    /**
     * The lookup scans values() linearly and returns null for an unknown code; for example,
     * fromCode(24) gives PERSON_BALANCE_PAY while fromCode(3) gives null.
     */
    public enum PaymentType {
        WECHAT(1), ALIPAYQrLink(8),
        PERSON_BALANCE_PAY(24),
        BUSINESS_BALANCE_PAY(25),
        WECHAT_ORG(26);

        private int type;

        PaymentType(int t) {
            this.type = t;
        }

        public int getType() {
            return type;
        }

        public static PaymentType fromCode(int type) {
            for (PaymentType pt : PaymentType.values()) {
                if (pt.getType() == type) {
                    return pt;
                }
            }
            return null;
        }
    }

    /**
     * Each type pairs a string code with a numeric jsCode. getCode(2) goes through formJsCode to
     * WUYE and returns "wuye", while an unmatched number such as 5 returns null.
     */
    public enum OrderType {
        DIANSHANG("dianshang",1),
        WUYE("wuye",2);

        private String orderType;
        private int jsCode;

        OrderType(String orderType, int jsCode) {
            this.orderType = orderType;
            this.jsCode = jsCode;
        }

        /**
         * Returns the string code, while the static getCode(int) overload maps a jsCode to that
         * same string.
         */
        public String getCode() {
            return this.orderType;
        }

        public static String getCode(int jsCode) {
            OrderType orderTypeEnum= formJsCode(jsCode);
            if (orderTypeEnum==null){
                return null;
            }else {
                return orderTypeEnum.orderType;
            }
        }


        public static OrderType fromCode(String orderType) {
            for (OrderType pt : OrderType.values()) {
                // Matching ignores case, so "DianShang" finds DIANSHANG; a null argument matches
                // nothing and yields null.
                if (pt.orderType.equalsIgnoreCase(orderType)) {
                    return pt;
                }
            }
            return null;
        }

        public static OrderType formJsCode(int jsCode) {
            for (OrderType pt : OrderType.values()) {
                if (pt.jsCode == jsCode) {
                    return pt;
                }
            }
            return null;
        }

    }

    public enum OnLinePayStyleNo {
        ALIPAY("alipay"),
        WECHAT("wechat");

        private String styleNo;

        OnLinePayStyleNo(String style){
            this.styleNo = style;
        }

        public String getTypeNo(){
            return styleNo;
        }

        public static OnLinePayStyleNo fromCode(String style) {
            for (OnLinePayStyleNo n : OnLinePayStyleNo.values()) {
                // Compares against the constant's name rather than styleNo, ignoring case, so
                // "Alipay" and "ALIPAY" both resolve to ALIPAY.
                if (n.name().equalsIgnoreCase(style)) {
                    return n;
                }
            }
            return null;
        }
    }

    /**
     * 普通微信支付成功发送广播
     */
    public static final String EH_LOCAL_ACTION_WX_PAY = ZlPayManager.getInstance().getApplicationId() + ".localaction.wx_pay";

    /**
     * 支付成功的广播
     */
    public static final String EH_LOCAL_ACTION_PAYMENT_NOTIFIER = ZlPayManager.getInstance().getApplicationId() + ".localaction.payment_notifier";
    /**
     * 支付成后后通知到服务器后的广播
     */
    public static final String EH_LOCAL_ACTION_PAY_SUCCESS = ZlPayManager.getInstance().getApplicationId() + ".localaction.pay_success";
}
