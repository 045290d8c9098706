/*
 * Default server base addresses and pay endpoints that BaseConfig's getters return when a
 * configured value is empty. As interface fields they are implicitly public, static and final, and
 * the two payInfo_record entries are relative paths rather than full addresses.
 */
package com.taltevo.android.core.app;

public interface CommonConfig {

    /**
     * 正式服务器.
     */
    String coreServer = "https://core.platform.example";

    /**
     * 测试服务器.
     */
    String testServer = "http://dev1.platform.example";

    /**
     * 灰度服务器.
     */
    String betaServer = "http://beta.platform.example";

    String zlPay = "https://pay.platform.example/EDS_PAY";

    String zlPayTest = "http://testpay.platform.example/EDS_PAY";

    String zlPayBeta = "http://pay-beta.platform.example/EDS_PAY";

    String zlPayRecord = "/rest/pay_common/payInfo_record/save_payInfo_record";

    String zlPayStyle = "/rest/pay_common/payInfo_record/listPayStyle";

    String prefix = "/evh";
}
