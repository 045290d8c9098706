/*
 * Wraps a CheckManagerResponse as the payload of a RestResponseBase reply. The payload can be
 * reached through either the field or the accessors.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class CheckManagerRestResponse extends RestResponseBase{

	public CheckManagerResponse response;

    public CheckManagerRestResponse() {
    }

    public CheckManagerResponse getResponse() {
        return response;
    }

    public void setResponse(CheckManagerResponse response) {
        this.response = response;
    }

}
