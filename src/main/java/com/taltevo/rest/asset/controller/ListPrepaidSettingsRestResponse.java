/*
 * Adds a ListPrepaidSettingsResponse field to RestResponseBase; the field is public, so callers
 * may bypass the getter and setter and assign it directly.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListPrepaidSettingsResponse;

public class ListPrepaidSettingsRestResponse extends RestResponseBase{

    public ListPrepaidSettingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPrepaidSettingsResponse response) {
        this.response = response;
    }

    public ListPrepaidSettingsResponse response;
}
