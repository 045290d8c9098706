/*
 * Persists the pay host string in a private SharedPreferences file under a fixed key.
 */
package com.taltevo.android.pay;

import android.content.Context;

/**
 * 支付安全认证服务器的地址：登录后从用户的系统信息里得到，存在应用的偏好里。
 */
public class PayCertificate {

    private static final String SANDBOX = "pay_certificate";
    private static final String KEY_PAY_HOST = "pay_host";

    public static void savePayHost(Context context, String host) {
        // apply writes asynchronously and overwrites any earlier host; per SharedPreferences, a
        // null host removes the key.
        context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit().putString(KEY_PAY_HOST, host).apply();
    }
}
