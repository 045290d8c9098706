/*
 * Carries two protocol URLs, one for privacy and one for service, as public strings with plain
 * accessors. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.util.StringHelper;

public class GetProtocolUrlResponse {

    //隐私协议
    public String privacyProtocolUrl;

    //服务协议
    public String serviceProtocolUrl;

    public String getPrivacyProtocolUrl() {
        return privacyProtocolUrl;
    }

    public String getServiceProtocolUrl() {
        return serviceProtocolUrl;
    }

    /**
     * Stores the argument exactly as given, null included. No setter here checks that the string
     * is a well-formed URL.
     */
    public void setPrivacyProtocolUrl(String privacyProtocolUrl) {
        this.privacyProtocolUrl = privacyProtocolUrl;
    }

    public void setServiceProtocolUrl(String serviceProtocolUrl) {
        this.serviceProtocolUrl = serviceProtocolUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
