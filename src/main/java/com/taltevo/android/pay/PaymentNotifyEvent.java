package com.taltevo.android.pay;

/**
 * Immutable carrier of one payment result: order number, status, error code and error description.
 * All four are set once by the constructor and read through getters. The status values listed in
 * the field comment match PayConstant's STATUS_CODE constants.
 */
public class PaymentNotifyEvent {
    private String mOrderNo;
    private int mStatus = -3;// -1 错误 ; 0 成功 ; -2 取消; -3 未知
    private int mErrorCode;
    private String mErrorDesc;

    /**
     * @param orderNo
     *            订单号
     * @param status
     *            支付的状态
     * @param errorCode
     *            错误代码
     * @param errorDesc
     *            错误信息
     */
    public PaymentNotifyEvent(String orderNo, int status, int errorCode, String errorDesc) {
        this.mOrderNo = orderNo;
        this.mStatus = status;
        this.mErrorCode = errorCode;
        this.mErrorDesc = errorDesc;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDesc() {
        return mErrorDesc;
    }
}
