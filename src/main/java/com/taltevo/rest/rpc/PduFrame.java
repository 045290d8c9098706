package com.taltevo.rest.rpc;

import com.taltevo.rest.rpc.client.RegisterConnectionRequestPdu;
import com.taltevo.util.StringHelper;

/**
 * Pdu frame.
 */
public class PduFrame {
    public String version;
    public Long appId;
    public RegisterConnectionRequestPdu payload;
    public String name;
    public String encodedPayload;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public RegisterConnectionRequestPdu getPayload() {
        return payload;
    }

    public void setPayload(RegisterConnectionRequestPdu payload) {
        this.payload = payload;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEncodedPayload() {
        return encodedPayload;
    }

    public void setEncodedPayload(String encodedPayload) {
        this.encodedPayload = encodedPayload;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
