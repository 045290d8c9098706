/*
 * Carries one third-party app key string, which may be null and is not checked here.
 */
package com.taltevo.rest.app;

/**
 * Parameters of the trusted app request.
 */
public class TrustedAppCommand {
    public String thirdPartyAppKey;

    public String getThirdPartyAppKey() {
        return thirdPartyAppKey;
    }

    public void setThirdPartyAppKey(String thirdPartyAppKey) {
        this.thirdPartyAppKey = thirdPartyAppKey;
    }
}
