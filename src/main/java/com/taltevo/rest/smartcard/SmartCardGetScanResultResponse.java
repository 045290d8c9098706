/*
 * Reports a scan result as a status byte, a message and a router URL; status is a boxed Byte like
 * SmartCardScanResultStatus.code, so compare the two with equals.
 */
package com.taltevo.rest.smartcard;

/**
 * Result of the smart card get scan result request.
 */
public class SmartCardGetScanResultResponse {
    public Byte status;
    public String message;
    public String routerUrl;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }
}
