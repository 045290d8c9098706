/*
 * Read-only bundle of seven strings for a WeChat payment call: app and partner ids, prepay id,
 * nonce, timestamp, sign and an extend value, with getters only.
 */
package com.taltevo.pay.order;

public class WechatPayInfo {

    private String appId;
    private String extend;
    private String nonce;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timestamp;

    public String getAppId() {
        return appId;
    }

    public String getExtend() {
        return extend;
    }

    public String getNonce() {
        return nonce;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The timestamp is kept as a String here, not as a number.
     */
    public String getTimestamp() {
        return timestamp;
    }

}
