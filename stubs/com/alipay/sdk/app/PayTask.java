package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Alipay SDK (billing, not served): a plain stand-in. No payment can be made here, so every pay
 * answers unpaid (resultStatus 6001, cancelled) unless a test has set the next answer itself.
 */
public class PayTask {
    public static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the next pay; it falls back to unpaid after one use. */
    public static synchronized void setNextResultForTest(String result) {
        nextResult = result;
    }

    public synchronized String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : UNPAID;
            nextResult = null;
            return result;
        }
    }
}
