/*
 * Carries one qr code's URL, qrid, route URI, status, action type and action data as public
 * fields. Each field has a getter and setter that read or write it directly. toString hands the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

/**
 * Data of a qr code.
 */
public class QRCodeDTO {
    public String url;
    public String qrid;
    public String routeUri;
    /**
     * Status and action type are boxed Bytes, so null stays distinct from any code value, zero
     * included.
     */
    public Byte status;
    public Byte actionType;
    public String actionData;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrid() {
        return qrid;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
