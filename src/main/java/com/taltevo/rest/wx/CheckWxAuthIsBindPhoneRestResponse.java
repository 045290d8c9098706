/*
 * Wraps a CheckWxAuthIsBindPhoneResponse in RestResponseBase; the payload is null until assigned,
 * and the setter keeps the given object without copying.
 */
package com.taltevo.rest.wx;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is CheckWxAuthIsBindPhoneResponse.
 */
public class CheckWxAuthIsBindPhoneRestResponse extends RestResponseBase {
    public CheckWxAuthIsBindPhoneResponse response;

    public CheckWxAuthIsBindPhoneResponse getResponse() {
        return response;
    }

    public void setResponse(CheckWxAuthIsBindPhoneResponse response) {
        this.response = response;
    }
}
