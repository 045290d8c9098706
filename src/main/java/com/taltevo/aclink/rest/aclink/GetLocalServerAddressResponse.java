/*
 * Holds a local server's IP address and a logo URL. It has no toString override, so printing it
 * gives the default Object text.
 */
package com.taltevo.aclink.rest.aclink;

public class GetLocalServerAddressResponse {
    public String ipAddress;
    public String logoUrl;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
